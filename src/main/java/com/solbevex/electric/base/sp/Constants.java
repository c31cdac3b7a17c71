package com.solbevex.electric.base.sp;

import com.solbevex.electric.base.LoginIP;

public class Constants {
    /** Base of the HTTP-GET web methods; login sets it with LoginIP.IP, so it follows the account's server. */
    public static String BASE_URL_ELECTRIC = "http://" + LoginIP.IP + "/Interface/";
}

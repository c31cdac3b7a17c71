package com.solbevex.electric.base;

/**
 * Address of the monitoring service in use. Login replaces IP with the server that the account
 * belongs to; the first value comes from the setting electric.ip.
 */
public class LoginIP {
    public static String IP = System.getProperty("electric.ip", "app.loadserver.example:10001");
    public static final String PUSH_CHANNEL_ID = "electric_alarm";
}

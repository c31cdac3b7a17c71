/*
 * Creates a user place record by sending caller-built JSON to UserPlaceService, together with the
 * account and password from the Cfs119Class singleton. The reply body goes through
 * Parse.parseJson, and that string is emitted unchanged for the caller to interpret.
 */
package com.solbevex.electric.main.home.biz;

import com.solbevex.electric.base.http.BaseRetrofit;
import com.solbevex.electric.base.http.Parse;
import com.solbevex.electric.base.sp.Constants;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.service.UserPlaceService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class InsertUserPlaceInfoBiz {

    public Observable<String> operate(String jsonStr) {
        Map<String, String> map = new HashMap<>();
        // The place data travels as one string under the "json" key rather than as separate
        // fields.
        map.put("json", jsonStr);
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        map.put("userPwd", Cfs119Class.getInstance().getUi_userPwd());
        return BaseRetrofit.getInstance()
                .getRetrofit(Constants.BASE_URL_ELECTRIC)
                .create(UserPlaceService.class)
                .insertUserPlaceInfo(map)
                //解析数据
                .map(responseBody -> Parse.parseJson(responseBody.string()));
    }
}

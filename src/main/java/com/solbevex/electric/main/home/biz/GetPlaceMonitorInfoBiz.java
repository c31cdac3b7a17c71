/*
 * Loads the monitoring entries for one place from UserPlaceService. The request carries the place
 * id plus the account and password read from the Cfs119Class singleton. The string returned by
 * Parse.parseJson is parsed as a JSON array, and each element becomes a PlaceMonitorInfo through
 * Gson, keeping the server's order.
 */
package com.solbevex.electric.main.home.biz;

import com.solbevex.electric.base.http.BaseRetrofit;
import com.solbevex.electric.base.http.Parse;
import com.solbevex.electric.base.sp.Constants;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.home.entity.PlaceMonitorInfo;
import com.solbevex.electric.service.UserPlaceService;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetPlaceMonitorInfoBiz {
    public Observable<List<PlaceMonitorInfo>> getData(String place_id) {
        Map<String, String> map = new HashMap<>();
        // Credentials are read when getData is called, so they reflect whatever the singleton
        // holds at that moment.
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        map.put("userPwd", Cfs119Class.getInstance().getUi_userPwd());
        map.put("place_id", place_id);
        return BaseRetrofit.getInstance()
                .getRetrofit(Constants.BASE_URL_ELECTRIC)
                .create(UserPlaceService.class)
                .getPlaceMonitorInfo(map)
                //解析json
                .map(responseBody -> {
                    String jsonStr = Parse.parseJson(responseBody.string());
                    List<PlaceMonitorInfo> placeMonitorInfoList = new ArrayList<>();
                    // "empty" means the place has no entries and yields an empty list; every other
                    // value is parsed as an array.
                    if (!"empty".equals(jsonStr)) {
                        for (JsonElement jsonElement : new JsonParser().parse(jsonStr).getAsJsonArray()) {

                            PlaceMonitorInfo placeMonitorInfo = new Gson().fromJson(jsonElement, PlaceMonitorInfo.class);
                            placeMonitorInfoList.add(placeMonitorInfo);
                        }
                    }

                    return placeMonitorInfoList;
                });
    }
}

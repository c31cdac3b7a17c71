/*
 * Fetches one page of home alarm records for the current user from HomeService and turns them into
 * HomeAlarmInfo objects. The request map is built from the page number and the user id held in the
 * Cfs119Class singleton. The response body is passed through Parse.parseJson, and each element of
 * the resulting JSON array is mapped with Gson.
 */
package com.solbevex.electric.main.home.biz;

import com.solbevex.electric.base.http.BaseRetrofit;
import com.solbevex.electric.base.http.Parse;
import com.solbevex.electric.base.sp.Constants;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.home.entity.HomeAlarmInfo;
import com.solbevex.electric.service.HomeService;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetHomeAlarmInfoBiz {

    public Observable<List<HomeAlarmInfo>> getData(int page) {
        Map<String, String> map = new HashMap<>();

        // The user id is sent only when it is non-null and non-empty; otherwise the request
        // carries only the paging fields.
        if (Cfs119Class.getInstance().getUserautoid() != null && !"".equals(Cfs119Class.getInstance().getUserautoid())) {
            map.put("userautoid", Cfs119Class.getInstance().getUserautoid());
        }
        // Page numbers are sent as strings and each page holds a fixed 10 records, so page 3 sends
        // curPage "3" with pageSize "10".
        map.put("curPage", "" + page);
        map.put("pageSize", "10");
        return BaseRetrofit.getInstance()
                .getRetrofit(Constants.BASE_URL_ELECTRIC)
                .create(HomeService.class)
                .getHomeUnitAlarmInfo(map)
                .map(responseBody -> {
                    List<HomeAlarmInfo> homeAlarmInfoList = new ArrayList<>();
                    String jsonStr = Parse.parseJson(responseBody.string());
                    // A null, empty or "empty" result yields an empty list instead of a parse
                    // attempt, so callers see zero records rather than an error.
                    if (jsonStr != null && !"".equals(jsonStr) && !"empty".equals(jsonStr)) {
                        for (JsonElement jsonElement : new JsonParser().parse(jsonStr).getAsJsonArray()) {
                            HomeAlarmInfo homeAlarmInfo = new Gson().fromJson(jsonElement, HomeAlarmInfo.class);
                            homeAlarmInfoList.add(homeAlarmInfo);
                        }
                    }
                    return homeAlarmInfoList;
                });
    }

}

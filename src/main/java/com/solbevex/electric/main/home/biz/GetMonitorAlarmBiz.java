/*
 * Requests monitor alarm records from HomeService using a caller-built parameter map. The response
 * string from Parse.parseJson is parsed as a JSON array, and each element is turned into an
 * AlarmInfo with Gson. The resulting list is emitted in server order.
 */
package com.solbevex.electric.main.home.biz;

import com.solbevex.electric.base.http.BaseRetrofit;
import com.solbevex.electric.base.http.Parse;
import com.solbevex.electric.base.sp.Constants;
import com.solbevex.electric.main.alarm.entity.AlarmInfo;
import com.solbevex.electric.service.HomeService;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetMonitorAlarmBiz {
    public Observable<List<AlarmInfo>> getData(Map<String, String> map) {
        return BaseRetrofit.getInstance()
                .getRetrofit(Constants.BASE_URL_ELECTRIC)
                .create(HomeService.class)
                .getMonitorAlarm(map)
                .map(responseBody -> {
                    List<AlarmInfo> alarmInfoList = new ArrayList<>();
                    try {
                        String jsonStr = Parse.parseJson(responseBody.string());

                        // A result of "empty" skips parsing and returns an empty list; any other
                        // string is treated as a JSON array.
                        if (!jsonStr.equals("empty")) {
                            for (JsonElement jsonElement : new JsonParser().parse(jsonStr).getAsJsonArray()) {

                                AlarmInfo alarmInfo = new Gson().fromJson(jsonElement, AlarmInfo.class);
                                alarmInfoList.add(alarmInfo);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    }
                    return alarmInfoList;
                });
    }

}

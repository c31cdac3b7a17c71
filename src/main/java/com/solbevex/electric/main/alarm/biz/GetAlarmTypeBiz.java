/*
 * On each subscription, loads the alarm types for the current account and emits them as one list
 * of maps, one map per JSON object in the reply.
 */
package com.solbevex.electric.main.alarm.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetAlarmTypeBiz implements IGetAlarmTypeBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<Map<String, String>>> getData() {
        return Observable.create(e -> {
            service_business service = new service_business();
            String s = service.getAlarmType(app.getUi_userAccount(), app.getUi_userPwd());
            // Here an "empty" reply is an error ("无数据"), unlike the alarm list fetch. Subscribers
            // must handle it in onError rather than expect an empty list.
            switch (s) {
                case "":
                    e.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    e.onError(new Throwable("无数据"));
                    break;
                default:
                    JsonArray as = new JsonParser().parse(s).getAsJsonArray();
                    List<Map<String, String>> maps = new ArrayList<>();
                    for (JsonElement ss : as) {
                        // Each element is read into a raw HashMap by a new Gson, so the values
                        // keep Gson's own types and are not checked as String.
                        Map<String, String> map = new Gson().fromJson(ss, HashMap.class);
                        maps.add(map);
                    }
                    e.onNext(maps);
                    break;
            }
        });
    }
}

/*
 * Loads one page of alarm records plus an alarm summary and emits both in a single map. The reply
 * holds two parts joined by ";": the first is a JSON array of AlarmInfo or the word "empty", the
 * second is a TodayAlarm JSON object. The map has the list under "AlarmInfo" and the summary under
 * "TodayAlarm". Pages hold 15 records, and the page number comes from the caller's "curPage"
 * parameter.
 */
package com.solbevex.electric.main.geographic.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.alarm.entity.AlarmInfo;
import com.solbevex.electric.main.geographic.entity.TodayAlarm;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetTodayAlarmInfoBiz implements IGetTodayAlarmInfoBiz {

    private Cfs119Class app;

    public GetTodayAlarmInfoBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<Map<String, Object>> getData(final Map<String, Object> params) {
        return Observable.create(new Observable.OnSubscribe<Map<String, Object>>() {
            @Override
            public void call(Subscriber<? super Map<String, Object>> subscriber) {
                // Values are Objects, so each present one is turned into a String with toString.
                String query_date = params.containsKey("query_date") ? params.get("query_date").toString() : "";
                String query_content = params.containsKey("query_content") ? params.get("query_content").toString() : "";
                String userautoid = params.containsKey("userautoid") ? params.get("userautoid").toString() : "";
                String monitorid = params.containsKey("monitorid") ? params.get("monitorid").toString() : "";
                // A present curPage must be an Integer, or the cast fails; a missing one is sent
                // as 0.
                int curPage = params.containsKey("curPage") ? (Integer) params.get("curPage") : 0;
                // The last argument fixes the page size at 15 records.
                String data_str = new service_business().getTodayAlarmInfo(app.getUi_userAccount(), app.getUi_userPwd(),
                        userautoid, query_date, query_content, monitorid, curPage, 15);
                switch (data_str) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onNext(new HashMap<String, Object>());
                        break;
                    default:

                        Map<String, Object> map = new HashMap<String, Object>();

                        // For a reply "[{...},{...}];{...}", jsons[0] is the two-record array and
                        // jsons[1] is the summary object.
                        String[] jsons = data_str.split(";");
                        JsonParser parser = new JsonParser();
                        JsonArray json_array;
                        Gson gson = new Gson();
                        TodayAlarm todayAlarm;

                        List<AlarmInfo> list_alarm = new ArrayList<>();

                        // A reply "empty;{...}" still yields an empty list here, while the summary
                        // part is parsed below.
                        if (!jsons[0].equals("empty")) {
                            json_array = parser.parse(jsons[0]).getAsJsonArray();
                            for (Iterator iter = json_array.iterator(); iter.hasNext(); ) {
                                JsonElement json_element = (JsonElement) iter.next();
                                AlarmInfo results = gson.fromJson(json_element, AlarmInfo.class);
                                list_alarm.add(results);
                            }
                        }
                        map.put("AlarmInfo", list_alarm);

                        // The reply must have a second segment after ";", since the summary is
                        // read from jsons[1].
                        todayAlarm = gson.fromJson(jsons[1], TodayAlarm.class);
                        map.put("TodayAlarm", todayAlarm);

                        subscriber.onNext(map);
                }
            }
        });
    }
}

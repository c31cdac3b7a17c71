/*
 * Fetches alarm counts for a company over a date range and alarm code, and turns the reply into a
 * map whose keys depend on the company type and level held by the Cfs119Class instance. For type
 * "小微" or level "大队", the reply holds up to three ';'-separated JSON arrays, each parsed into its
 * own list. For type "智慧用电" or "独立烟感", the whole reply is one JSON array stored under "list". The
 * service call and parsing run inside subscribe for each subscription, and at most one onNext or
 * onError follows.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.alarm.entity.SmokeAlarmInfo;
import com.solbevex.electric.main.statistics.entity.AlarmNode;
import com.solbevex.electric.main.statistics.entity.ElectricAlarm;
import com.solbevex.electric.main.statistics.item.AlarmType;
import com.solbevex.electric.main.statistics.item.AlarmUnit;
import com.solbevex.electric.main.statistics.item.FalseCause;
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
import rx.Subscriber;

public class GetLocationAlarmCountBiz implements IGetLocationAlarmCountBiz {
    /**
     * Fetched once at construction. The company type and level are read from it during each
     * subscription, so they decide the layout at that moment.
     */
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<Map<String, Object>> getData(final Map<String, String> map) {
        return Observable.create(new Observable.OnSubscribe<Map<String, Object>>() {
            @Override
            public void call(Subscriber<? super Map<String, Object>> subscriber) {
                // All four inputs default to "" when their key is missing.
                String companyCode = "", startDate = "", endDate = "", alarm_code = "";
                if (map.containsKey("companyCode")) {
                    companyCode = map.get("companyCode");
                }
                if (map.containsKey("startDate")) {
                    startDate = map.get("startDate");
                }
                if (map.containsKey("endDate")) {
                    endDate = map.get("endDate");
                }
                if (map.containsKey("alarm_code")) {
                    alarm_code = map.get("alarm_code");
                }
                String json1 = new service_business().getLocationAlarmCount(companyCode, startDate, endDate, alarm_code);
                switch (json1) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    // "empty" and "anyType{}" both produce an empty map, so callers must treat a
                    // missing key as no data.
                    case "empty":
                    case "anyType{}":
                        subscriber.onNext(new HashMap<String, Object>());
                        break;
                    default:
                        JsonParser jsonParser;
                        JsonArray jsonArray;
                        Gson gson;
                        List list;
                        // Keys are added only for sections that are present and non-empty, so the
                        // map may carry any subset of them.
                        Map<String, Object> objectMap = new HashMap<String, Object>();
                        if (app.getCi_companyType().equals("小微") || app.getCi_companyTypeLevel().equals("大队")) {

                            // Sections separated by ';': alarm types, alarm units/nodes, false-alarm causes
                            String str[] = json1.split(";", 100);
                            // The split limit of 100 keeps trailing empty sections. For example,
                            // "[A];;" gives three pieces, "[A]", "" and "", so only "alarmType" is
                            // filled, while "[A];[B]" gives two pieces and fills the first two
                            // keys.
                            if (!str[0].equals("")) {
                                list = new ArrayList();
                                jsonParser = new JsonParser();
                                jsonArray = jsonParser.parse(str[0]).getAsJsonArray();
                                gson = new Gson();

                                for (final JsonElement jsonElement1:jsonArray){
                                    AlarmType alarmType = gson.fromJson(jsonElement1,AlarmType.class);
                                    list.add(alarmType);
                                }
                                objectMap.put("alarmType", list);
                            }
                            if (!str[1].equals("")) {
                                // The second section's element type depends on company level:
                                // "私营企业" maps it to AlarmNode under "AlarmNode", and any other
                                // level maps it to AlarmUnit under "alarmunit". A level of "大队"
                                // therefore always gives AlarmUnit here; AlarmNode arises only for
                                // type "小微" with level "私营企业".
                                if (app.getCi_companyTypeLevel().equals("私营企业")) {
                                    list = new ArrayList();
                                    jsonParser = new JsonParser();
                                    jsonArray = jsonParser.parse(str[1]).getAsJsonArray();
                                    gson = new Gson();

                                    for (final JsonElement jsonElement1:jsonArray){
                                        AlarmNode alarmNode = gson.fromJson(jsonElement1,AlarmNode.class);
                                        list.add(alarmNode);
                                    }
                                    objectMap.put("AlarmNode", list);
                                } else {
                                    list = new ArrayList();
                                    jsonParser = new JsonParser();
                                    jsonArray = jsonParser.parse(str[1]).getAsJsonArray();
                                    gson = new Gson();

                                    for (final JsonElement jsonElement1:jsonArray){
                                        AlarmUnit alarmUnit = gson.fromJson(jsonElement1,AlarmUnit.class);
                                        list.add(alarmUnit);
                                    }
                                    objectMap.put("alarmunit", list);
                                }
                            }
                            // The third section is read only when the split yields exactly three
                            // pieces, so a reply with four or more pieces leaves "falsecause" out.
                            if (str.length == 3) {
                                if (!str[2].equals("")) {
                                    list = new ArrayList();
                                    jsonParser = new JsonParser();
                                    jsonArray = jsonParser.parse(str[2]).getAsJsonArray();
                                    gson = new Gson();

                                    for (final JsonElement jsonElement1:jsonArray){
                                        FalseCause falseCause = gson.fromJson(jsonElement1,FalseCause.class);
                                        list.add(falseCause);
                                    }

                                    objectMap.put("falsecause", list);
                                }
                            }
                        } else {
                            // Here the whole reply is parsed, not one section. Both company types
                            // store their list under the same key "list", with different element
                            // classes.
                            if (app.getCi_companyType().equals("智慧用电")) {
                                list = new ArrayList();
                                jsonParser = new JsonParser();
                                jsonArray = jsonParser.parse(json1).getAsJsonArray();
                                gson = new Gson();

                                for (final JsonElement jsonElement1:jsonArray){
                                    ElectricAlarm allInspection = gson.fromJson(jsonElement1,ElectricAlarm.class);
                                    list.add(allInspection);
                                }
                                objectMap.put("list", list);
                            } else if (app.getCi_companyType().equals("独立烟感")) {
                                list = new ArrayList();
                                jsonParser = new JsonParser();
                                jsonArray = jsonParser.parse(json1).getAsJsonArray();
                                gson = new Gson();

                                for (final JsonElement jsonElement1:jsonArray){
                                    SmokeAlarmInfo alarmInfo = gson.fromJson(jsonElement1,SmokeAlarmInfo.class);
                                    list.add(alarmInfo);
                                }

                                objectMap.put("list", list);
                            }
                        }
                        // A company type that matches neither branch reaches this point with
                        // nothing added, so an empty map is emitted.
                        subscriber.onNext(objectMap);
                        break;
                }
            }
        });
    }
}

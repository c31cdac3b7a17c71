/*
 * On each subscription, fetches one page of alarm records using the account and password from the
 * shared Cfs119Class instance plus optional filters from the map. A reply of "" becomes the "网络错误"
 * error, and "empty" or "anyType{}" becomes an empty list. Any other reply is parsed as a JSON
 * array of AlarmInfo, and each record's action is set from the "type" filter.
 */
package com.solbevex.electric.main.alarm.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.alarm.entity.AlarmInfo;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetAlarmInfoBiz implements IGetAlarmInfoBiz {
    private Cfs119Class app = Cfs119Class.getInstance();
    private Gson gson = new Gson();

    @Override
    public Observable<List<AlarmInfo>> getData(Map<String, Object> map) {
        return Observable.create(e -> {
            String type = "";
            if (map.containsKey("type"))
                type = map.get("type").toString();
            String sn = "";
            if (map.containsKey("sn"))
                sn = map.get("sn").toString();
            String alarmType = "";
            if (map.containsKey("alarm_type"))
                alarmType = map.get("alarm_type").toString();
            // curPage is cast straight to int, so the map must hold an Integer under "curPage".
            // Without that key, page 0 is requested. The final argument of the call asks for 15
            // records per page.
            int curPage = 0;
            if (map.containsKey("curPage"))
                curPage = (int) map.get("curPage");
            service_business service = new service_business();
            String d = service.getAlarmInfo(app.getUi_userAccount(), app.getUi_userPwd(), type,
                    alarmType, sn, curPage, 15);
            switch (d) {
                case "":
                    e.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                case "anyType{}":
                    e.onNext(new ArrayList<>());
                    break;
                default:
                    List<AlarmInfo> alarmInfoList = new ArrayList<>();
                    JsonParser parser = new JsonParser();
                    JsonArray jsonElements = parser.parse(d).getAsJsonArray();
                    for (JsonElement jsonElement : jsonElements) {
                        AlarmInfo info = gson.fromJson(jsonElement, AlarmInfo.class);
                        // Each type maps to an action: "tmp" gives "tmp", "true" gives "fire",
                        // "false" gives "false". Any other value gives "fault", including the ""
                        // used when the key is absent.
                        if (type.equals("tmp")) {
                            info.setAction("tmp");
                        } else {
                            if (type.equals("true")) {
                                info.setAction("fire");
                            } else if (type.equals("false")) {
                                info.setAction("false");
                            } else {
                                info.setAction("fault");
                            }
                        }
                        alarmInfoList.add(info);
                    }
                    e.onNext(alarmInfoList);
                    break;
            }
        });
    }
}

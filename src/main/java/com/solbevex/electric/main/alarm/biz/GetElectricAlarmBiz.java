/*
 * On each subscription, fetches electric alarm rows for the app's stored location and a date. The
 * rows are parsed from a JSON array and emitted as a list of ElectricAlarmInfo.
 */
package com.solbevex.electric.main.alarm.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.alarm.entity.ElectricAlarmInfo;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetElectricAlarmBiz implements IGetElectricAlarmBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<ElectricAlarmInfo>> getData(Map<String, String> map) {
        return Observable.create(e -> {
            // "date" is read without a containsKey check, so a map without that key passes null to
            // the service.
            String date = map.get("date");
            service_business service_business = new service_business();
            String electricAlarmInfo = service_business.getElectricAlarmInfo(app.getLocation(), date);
            // A "" reply is the "网络错误" error while "empty" gives an empty list, so callers can
            // tell a failure from having no rows. Each element is mapped onto ElectricAlarmInfo by
            // a fresh Gson.
            switch (electricAlarmInfo) {
                case "":
                    e.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    e.onNext(new ArrayList<>());
                    break;
                default:
                    List<ElectricAlarmInfo> infoList = new ArrayList<>();
                    JsonArray elements = new JsonParser().parse(electricAlarmInfo).getAsJsonArray();
                    for (JsonElement element : elements) {
                        ElectricAlarmInfo info = new Gson().fromJson(element, ElectricAlarmInfo.class);
                        infoList.add(info);
                    }
                    e.onNext(infoList);
                    break;
            }
        });
    }
}

/*
 * On each subscription, fetches smoke alarm rows for a company and a date range and emits them as
 * a list of SmokeAlarmInfo. No account or password from Cfs119Class is sent, only the three map
 * values.
 */
package com.solbevex.electric.main.alarm.biz;

import com.solbevex.electric.main.alarm.entity.SmokeAlarmInfo;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetSmokeAlarmBiz implements IGetSmokeAlarmBiz {
    @Override
    public Observable<List<SmokeAlarmInfo>> getData(Map<String, Object> map) {
        return Observable.create(e -> {
            // Each of "companyCode", "start_date" and "end_date" is optional and falls back to "".
            // Any value present is turned into text with toString.
            String companyCode = "";
            if (map.containsKey("companyCode"))
                companyCode = map.get("companyCode").toString();
            String start_date = "";
            if (map.containsKey("start_date"))
                start_date = map.get("start_date").toString();
            String end_date = "";
            if (map.containsKey("end_date"))
                end_date = map.get("end_date").toString();

            service_business service_business = new service_business();
            String smokeAlarmInfo = service_business.getSmokeAlarmInfo(companyCode, start_date, end_date);
            // A "" reply raises "网络错误" and "empty" yields an empty list. Any other text is parsed
            // as a JSON array, giving one SmokeAlarmInfo per element in reply order.
            switch (smokeAlarmInfo) {
                case "":
                    e.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    e.onNext(new ArrayList<>());
                    break;
                default:
                    List<SmokeAlarmInfo> list = new ArrayList<>();
                    JsonArray elements = new JsonParser().parse(smokeAlarmInfo).getAsJsonArray();
                    for (JsonElement element : elements) {
                        SmokeAlarmInfo info = new Gson().fromJson(element, SmokeAlarmInfo.class);
                        list.add(info);
                    }
                    e.onNext(list);
                    break;
            }
        });
    }
}

/*
 * Fetches the monitoring contacts for a unit id and contact id from the business service at
 * subscription time. It emits them as a list of MonitorContacts parsed from a JSON array.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.main.setting.entity.MonitorContacts;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetMonitorContactsInfoBiz implements IGetMonitorContactsInfoBiz {
    @Override
    public Observable<List<MonitorContacts>> getData(Map<String, String> arg) {
        return Observable.create(s -> {

            // A missing key is sent as an empty string rather than null.
            String userautoid = arg.containsKey("userautoid") ? arg.get("userautoid") : "";
            String contacts_id = arg.containsKey("contacts_id") ? arg.get("contacts_id") : "";
            String str = new service_business().getMonitorContactsInfo(userautoid, contacts_id);
            // A reply of "" becomes a network error, while "empty" becomes an empty list, so
            // subscribers see no records the same way as an empty array.
            switch (str) {
                case "":
                    //网络错误
                    s.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    List<MonitorContacts> monitorContactsList = new ArrayList<>();
                    s.onNext(monitorContactsList);
                    break;
                default:
                    List<MonitorContacts> monitorContactsList2 = new ArrayList<>();
                    JsonParser parser = new JsonParser();
                    //创建Json数组的解析者
                    JsonArray jsonArray = parser.parse(str).getAsJsonArray();
                    //遍历数组
                    for (JsonElement element : jsonArray) {
                        // Each element is parsed on its own with a new Gson, and the list keeps
                        // the server's order.
                        MonitorContacts mc = new Gson().fromJson(element, MonitorContacts.class);
                        monitorContactsList2.add(mc);
                    }
                    s.onNext(monitorContactsList2);
                    break;

            }
        });
    }
}

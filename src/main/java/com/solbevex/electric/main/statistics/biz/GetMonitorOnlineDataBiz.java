/*
 * Fetches the online status of monitors for the current location, filtered by type, state and an
 * "all" flag, and emits a list of MonitorOnline through an RxJava Observable. The location comes
 * from the Cfs119Class instance and the filters from the map, and all of them go to one blocking
 * service call made for each subscription inside subscribe. Unlike most loaders here, an "empty"
 * reply is an error, not an empty list.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.statistics.entity.MonitorOnline;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetMonitorOnlineDataBiz implements IGetMonitorOnlineDataBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<MonitorOnline>> getData(final Map<String, String> map) {
        return Observable.create(new Observable.OnSubscribe<List<MonitorOnline>>() {
            @Override
            public void call(Subscriber<? super List<MonitorOnline>> subscriber) {
                // Each filter defaults to "" when its key is absent and is passed to the service
                // as a string, including "all".
                String type = "";
                String state = "";
                String all = "";
                if (map.containsKey("type")) {
                    type = map.get("type");
                }
                if (map.containsKey("state")) {
                    state = map.get("state");
                }
                if (map.containsKey("all")) {
                    all = map.get("all");
                }

                // app.getLocation() is read at subscription time, not when the Biz is built.
                String jsonMonitor = new service_business().getMonitorStatus(app.getLocation(), type, state, all);
                switch (jsonMonitor) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        // Subscribers get onError with a message of its own for this case,
                        // separate from the message used for an empty reply, so the two outcomes
                        // differ only by message.
                        subscriber.onError(new Throwable("无数据"));
                        break;
                    default:
                        List<MonitorOnline> list = new ArrayList<>();
                        JsonParser jsonParser = new JsonParser();
                        JsonArray jsonArray = jsonParser.parse(jsonMonitor).getAsJsonArray();
                        Gson gson = new Gson();

                        // Each array element becomes one MonitorOnline in order; a non-array reply
                        // makes getAsJsonArray throw first.
                        for (final JsonElement jsonElement1:jsonArray){
                            MonitorOnline all_inspection = gson.fromJson(jsonElement1, MonitorOnline.class);
                            list.add(all_inspection);
                        }
                        subscriber.onNext(list);
                        break;
                }
            }
        });
    }
}

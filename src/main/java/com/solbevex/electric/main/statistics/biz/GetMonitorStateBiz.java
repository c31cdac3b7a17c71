/*
 * Fetches monitor states for a location and emits them as a list of MonitorState through an RxJava
 * Observable. The single service call and the parsing run at each subscription, inside subscribe.
 * An empty reply is an error, "empty" or "anyType{}" give an empty list, and any other reply is
 * read as a JSON array.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.MonitorState;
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

public class GetMonitorStateBiz implements IGetMonitorStateBiz {
    @Override
    public Observable<List<MonitorState>> getData(final Map<String, String> map) {
        return Observable.create(new Observable.OnSubscribe<List<MonitorState>>() {
            @Override
            public void call(Subscriber<? super List<MonitorState>> subscriber) {
                // A missing "location" key sends "" to the service.
                String location = "";
                if (map.containsKey("location")) {
                    location = map.get("location");
                }
                String json = new service_business().getMonitorStateData(location);
                switch (json) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                    // Both markers are handled the same way, as no records.
                    case "anyType{}":
                        subscriber.onNext(new ArrayList<MonitorState>());
                        break;
                    default:
                        List<MonitorState> list = new ArrayList<>();
                        JsonParser jsonParser = new JsonParser();
                        // Elements map to MonitorState one by one in array order; a non-array
                        // reply makes getAsJsonArray throw.
                        JsonArray jsonArray = jsonParser.parse(json).getAsJsonArray();
                        Gson gson = new Gson();
                    for (final JsonElement jsonElement1:jsonArray){
                        MonitorState monitorState = gson.fromJson(jsonElement1,MonitorState.class);
                        list.add(monitorState);
                    }
                    subscriber.onNext(list);
                        break;
                }
            }
        });
    }
}

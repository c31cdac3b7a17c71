/*
 * Fetches BJ100 alarm summary records for a node and monitor over a date type or date range, and
 * delivers them as a list of BJ100AlarmSummary through an RxJava Observable. getData only wraps
 * the work. The blocking service_business call, the reply check and the Gson mapping all run
 * inside OnSubscribe.call, once for each subscription and synchronously within subscribe, so the
 * caller's scheduler decides the thread. The reply string picks the outcome: an empty reply is an
 * error, "empty" gives an empty list, and anything else is parsed as a JSON array.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.BJ100AlarmSummary;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetBJ100AlarmSummaryBiz implements IGetBJ100AlarmSummaryBiz {
    @Override
    public Observable<List<BJ100AlarmSummary>> getData(final Map<String, String> map) {
        return Observable.create(new Observable.OnSubscribe<List<BJ100AlarmSummary>>() {
            @Override
            public void call(Subscriber<? super List<BJ100AlarmSummary>> subscriber) {
                // Each parameter defaults to "" so a missing key still sends a value to the
                // service; a key that maps to null passes null through.
                String node_id = "";
                String monitor_id = "";
                String date_type = "";
                String startDate = "", endDate = "";

                if (map.containsKey("node_id")) {
                    node_id = map.get("node_id");
                }
                // The map key is "monitorid", without the underscore used by the local variable,
                // so a "monitor_id" key would be ignored.
                if (map.containsKey("monitorid")) {
                    monitor_id = map.get("monitorid");
                }
                if (map.containsKey("date_type")) {
                    date_type = map.get("date_type");
                }
                if (map.containsKey("startDate")) {
                    startDate = map.get("startDate");
                }
                if (map.containsKey("endDate")) {
                    endDate = map.get("endDate");
                }
                String json1 = new service_business().getBJ100AlarmSummary( node_id,  monitor_id, date_type,
                        startDate,  endDate);
                List<BJ100AlarmSummary> list = new ArrayList<BJ100AlarmSummary>();

                // The switch signals at most one of onError or onNext for each subscription.
                switch (json1) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onNext(new ArrayList<BJ100AlarmSummary>());
                        break;
                    default:
                        JsonParser jsonParser = new JsonParser();
                        // Any other reply must be a JSON array at its top level, because
                        // getAsJsonArray throws on an object or primitive. Each element maps to
                        // one BJ100AlarmSummary in array order, so a three-element array yields a
                        // three-item list.
                        JsonArray jsonArray = jsonParser.parse(json1).getAsJsonArray();
                        GsonBuilder builder = new GsonBuilder();
                        Gson gson = builder.create();
                    for (final JsonElement jsonElement1:jsonArray){
                        BJ100AlarmSummary BJ100AlarmSummary = gson.fromJson(jsonElement1,BJ100AlarmSummary.class);
                        list.add(BJ100AlarmSummary);
                    }
                    subscriber.onNext(list);
                        break;
                }
            }
        });
    }
}

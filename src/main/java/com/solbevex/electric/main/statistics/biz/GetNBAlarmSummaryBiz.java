/*
 * Fetches NB alarm summaries for a monitor and node over a date type or date range and emits them
 * as a list of NBAlarmSummary through an RxJava Observable. Parameters are read from the map, with
 * "" for any missing key, and sent in one blocking service call for each subscription, inside
 * subscribe. The reply selects the signal: an empty reply is onError, "empty" is an empty list,
 * and anything else is a JSON array mapped element by element.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.NBAlarmSummary;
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

public class GetNBAlarmSummaryBiz implements IGetNBAlarmSummaryBiz {
    @Override
    public Observable<List<NBAlarmSummary>> getData(final Map<String, String> map) {
        return Observable.create(new Observable.OnSubscribe<List<NBAlarmSummary>>() {
            @Override
            public void call(Subscriber<? super List<NBAlarmSummary>> subscriber) {
                String monitor_id = "";
                String node_id = "";
                String date_type = "";
                String startDate = "", endDate = "";
                // The map key is "monitorid"; a "monitor_id" key would be ignored and "" sent
                // instead.
                if (map.containsKey("monitorid")) {
                    monitor_id = map.get("monitorid");
                }
                if (map.containsKey("node_id")) {
                    node_id = map.get("node_id");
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
                // The argument order is monitor id first, then node id, date type, start date and
                // end date.
                String json = new service_business().getNbAlarmSummary(monitor_id, node_id, date_type,
                        startDate, endDate);
                List<NBAlarmSummary> list = new ArrayList<NBAlarmSummary>();

                switch (json) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onNext(new ArrayList<NBAlarmSummary>());
                        break;
                    default:
                        JsonParser jsonParser = new JsonParser();
                        // getAsJsonArray throws if the reply's top level is not an array, before
                        // any onNext is signalled.
                        JsonArray jsonArray = jsonParser.parse(json).getAsJsonArray();
                        GsonBuilder builder = new GsonBuilder();
                        Gson gson = builder.create();
                    for (final JsonElement jsonElement1:jsonArray){
                        NBAlarmSummary nBAlarmSummary = gson.fromJson(jsonElement1,NBAlarmSummary.class);
                        list.add(nBAlarmSummary);
                    }
                    subscriber.onNext(list);
                        break;
                }
            }
        });
    }
}

/*
 * Fetches NB alarm statistics for a caller-supplied info string and emits a list of
 * NBAlarmStatistics through an RxJava Observable. Work starts only on subscription and is repeated
 * for each subscriber: one blocking service call, after which an empty reply signals onError,
 * "empty" signals an empty list, and other replies are parsed as a JSON array.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.NBAlarmStatistics;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class GetNBAlarmStatisticsBiz implements IGetNBAlarmStatisticsBiz {
    @Override
    public Observable<List<NBAlarmStatistics>> getData(final String info) {
        return Observable.create(new Observable.OnSubscribe<List<NBAlarmStatistics>>() {
            @Override
            public void call(Subscriber<? super List<NBAlarmStatistics>> subscriber) {
                // info is forwarded unchanged, with no defaulting.
                String json = new service_business().getNBAlarmStatistics(info);
                List<NBAlarmStatistics> list = new ArrayList<NBAlarmStatistics>();

                switch (json) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onNext(new ArrayList<NBAlarmStatistics>());
                        break;
                    default:
                        JsonParser jsonParser = new JsonParser();
                        JsonArray jsonArray = jsonParser.parse(json).getAsJsonArray();
                        GsonBuilder builder = new GsonBuilder();
                        Gson gson = builder.create();
                    for (final JsonElement jsonElement1:jsonArray){
                        // The local named nBAlarmSummary holds an NBAlarmStatistics object; each
                        // array element becomes one list item, in order.
                        NBAlarmStatistics nBAlarmSummary = gson.fromJson(jsonElement1,NBAlarmStatistics.class);
                        list.add(nBAlarmSummary);
                    }
                    subscriber.onNext(list);
                        break;
                }
            }
        });
    }
}

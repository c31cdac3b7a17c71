/*
 * Fetches BJ100 alarm statistics for a caller-supplied info string and emits them as a list of
 * BJ100AlarmSatistics through an RxJava Observable. The blocking service call runs inside
 * OnSubscribe.call, once for each subscription, and the reply decides the signal. An empty reply
 * means onError, "empty" means an empty list, and any other reply gives one object per element of
 * a JSON array.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.BJ100AlarmSatistics;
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

public class GetBj100StatisticsBiz implements IGetBj100StatisticsBiz {
    @Override
    public Observable<List<BJ100AlarmSatistics>> getData(final String info) {
        return Observable.create(new Observable.OnSubscribe<List<BJ100AlarmSatistics>>() {
            @Override
            public void call(Subscriber<? super List<BJ100AlarmSatistics>> subscriber) {
                // info is passed to the service as is, with no defaulting, so the caller controls
                // its format.
                String json = new service_business().getBJ100AlarmStatistics(info);
                List<BJ100AlarmSatistics> list = new ArrayList<BJ100AlarmSatistics>();

                switch (json) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onNext(new ArrayList<BJ100AlarmSatistics>());
                        break;
                    default:
                        JsonParser jsonParser = new JsonParser();
                        JsonArray jsonArray = jsonParser.parse(json).getAsJsonArray();
                        GsonBuilder builder = new GsonBuilder();
                        Gson gson = builder.create();
                    // Array order is kept, and each element becomes one BJ100AlarmSatistics.
                    for (final JsonElement jsonElement1:jsonArray){
                        BJ100AlarmSatistics BJ100AlarmSatistics = gson.fromJson(jsonElement1,BJ100AlarmSatistics.class);
                        list.add(BJ100AlarmSatistics);
                    }
                    subscriber.onNext(list);
                        break;
                }
            }
        });
    }
}

/*
 * Fetches BJ100 alarm units for one alarm status and emits them as a list of Bj100AlarmUnit
 * through an RxJava Observable. The service call and parsing run only when the Observable is
 * subscribed, once for each subscription, synchronously within subscribe. An empty reply becomes
 * onError, "empty" becomes an empty list, and any other reply is read as a JSON array.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.Bj100AlarmUnit;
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

public class GetBJ100AlarmUnitBiz implements IGetBJ100AlarmUnitBiz {
    @Override
    public Observable<List<Bj100AlarmUnit>> getData(final int alarm_status) {
        return Observable.create(new Observable.OnSubscribe<List<Bj100AlarmUnit>>() {
            @Override
            public void call(Subscriber<? super List<Bj100AlarmUnit>> subscriber) {
                // alarm_status is forwarded unchanged; the second argument is the constant 15 on
                // every call.
                String json = new service_business().getBJ100AlarmUnit(alarm_status,15);
                // Filled only on the default branch; the "empty" branch emits a separate new list
                // instead.
                List<Bj100AlarmUnit> list = new ArrayList<Bj100AlarmUnit>();

                switch (json) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onNext(new ArrayList<Bj100AlarmUnit>());
                        break;
                    default:
                        JsonParser jsonParser = new JsonParser();
                        JsonArray jsonArray = jsonParser.parse(json).getAsJsonArray();
                        GsonBuilder builder = new GsonBuilder();
                        Gson gson = builder.create();
                        // Elements keep their array order in the list, one Bj100AlarmUnit per
                        // element.
                        for (final JsonElement jsonElement1:jsonArray){
                            Bj100AlarmUnit bJ100AlarmUnit = gson.fromJson(jsonElement1,Bj100AlarmUnit.class);
                            list.add(bJ100AlarmUnit);
                        }
                        subscriber.onNext(list);
                        break;
                }
            }
        });
    }
}

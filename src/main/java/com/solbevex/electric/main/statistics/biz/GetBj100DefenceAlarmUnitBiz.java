/*
 * Fetches BJ100 defence records for a node and date type and emits them as a list of
 * BJ100DefenceAlarmUnit through an RxJava Observable. Nothing runs until subscription. Each
 * subscription makes its own blocking service call inside subscribe and then maps the reply: an
 * empty reply is an error, "empty" is an empty list, and anything else is a JSON array of records.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.BJ100DefenceAlarmUnit;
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

public class GetBj100DefenceAlarmUnitBiz implements IGetBj100DefenceAlarmUnitBiz {
    @Override
    public Observable<List<BJ100DefenceAlarmUnit>> getData(final Map<String, String> map) {
        return Observable.create(new Observable.OnSubscribe<List<BJ100DefenceAlarmUnit>>() {
            @Override
            public void call(Subscriber<? super List<BJ100DefenceAlarmUnit>> subscriber) {
                // tex carries the "node_id" value. Both inputs default to "" when their key is
                // absent, and a key mapped to null passes null on.
                String tex = "";
                String date_type = "";

                if (map.containsKey("node_id")) {
                    tex = map.get("node_id");
                }
                if (map.containsKey("date_type")) {
                    date_type = map.get("date_type");
                }
                // The service method called here is getBJ100Defence_NoAlarmUnit, with the node
                // value first and the date type second.
                String json = new service_business().getBJ100Defence_NoAlarmUnit(tex, date_type);
                List<BJ100DefenceAlarmUnit> list = new ArrayList<BJ100DefenceAlarmUnit>();
                switch (json) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onNext(new ArrayList<BJ100DefenceAlarmUnit>());
                        break;
                    default:
                        JsonParser jsonParser = new JsonParser();
                        // A reply that is not a top-level JSON array makes getAsJsonArray throw
                        // before anything is emitted.
                        JsonArray jsonArray = jsonParser.parse(json).getAsJsonArray();
                        GsonBuilder builder = new GsonBuilder();
                        Gson gson = builder.create();
                        for (final JsonElement jsonElement1:jsonArray){
                            BJ100DefenceAlarmUnit BJ100DefenceAlarmUnit = gson.fromJson(jsonElement1,BJ100DefenceAlarmUnit.class);
                            list.add(BJ100DefenceAlarmUnit);
                        }
                        subscriber.onNext(list);
                        break;
                }
            }
        });
    }
}

/*
 * Wraps the service request for NB alarm units in a cold RxJava Observable, so each subscription
 * builds a new service_business, asks for data for the given date and turns the reply string into
 * a list. An empty reply goes to onError. The literal "empty" gives an empty list through onNext.
 * Any other reply is parsed as a JSON array, and Gson maps each element to an NBAlarmUnit.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.NBAlarmUnit;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class GetNBAlarmUnitBiz implements IGetNBAlarmUnitBiz {

    @Override
    public Observable<List<NBAlarmUnit>> getData(final int date) {
        return Observable.create(new Observable.OnSubscribe<List<NBAlarmUnit>>() {

            @Override
            public void call(Subscriber<? super List<NBAlarmUnit>> subscriber) {
                service_business service = new service_business();
                // The second argument is the fixed value 15, passed unchanged. The request runs
                // synchronously inside call, on the subscribing thread, and runs again for each
                // new subscription.
                String distributeData = service.getNbAlarmUnit(date, 15);
                switch (distributeData) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        List<NBAlarmUnit> mEmptyData = new ArrayList<NBAlarmUnit>();
                        subscriber.onNext(mEmptyData);
                        break;
                    default:
                        List<NBAlarmUnit> mData = new ArrayList<NBAlarmUnit>();
                        JsonParser jsonParser = new JsonParser();
                        // A reply that is not valid JSON, or is valid JSON but not an array,
                        // throws here, so no list is emitted.
                        JsonArray jsonObjects = jsonParser.parse(distributeData).getAsJsonArray();
                        for (JsonElement job : jsonObjects) {
                            Gson gson = new Gson();
                            NBAlarmUnit bean = gson.fromJson(job, NBAlarmUnit.class);
                            mData.add(bean);
                        }
                        subscriber.onNext(mData);
                        break;
                }

            }

        });
    }

}

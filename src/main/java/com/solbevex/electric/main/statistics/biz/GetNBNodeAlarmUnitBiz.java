/*
 * Loads NB alarm units for one node through an RxJava Observable. It pulls node_id and date_type
 * out of the caller's map when subscribed and passes them to the service. As in the sibling
 * loaders, an empty reply is reported through onError and "empty" yields an empty list. Any other
 * reply is parsed as a JSON array of NBNodeAlarmUnit objects, and the whole list is sent through
 * onNext.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.NBNodeAlarmUnit;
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

public class GetNBNodeAlarmUnitBiz implements IGetNBNodeAlarmUnitBiz{

    @Override
    public Observable<List<NBNodeAlarmUnit>> getData(final Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<List<NBNodeAlarmUnit>>() {

            @Override
            public void call(Subscriber<? super List<NBNodeAlarmUnit>> subscriber) {
                // Both filters default to the empty string, so a map without node_id or date_type
                // still reaches the service. A key that is present with a null value passes null
                // instead.
                String nameId = "";
                String dateType = "";
                // params is read only at subscription time, so changes made to the map after
                // getData returns are still seen. A null map throws here.
                if(params.containsKey("node_id")){
                    nameId = params.get("node_id");
                }
                if(params.containsKey("date_type")){
                    dateType = params.get("date_type");
                }
                service_business service = new service_business();
                String distributeData = service.getNBNodeAlarmUnit(nameId,dateType);
                switch (distributeData) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        List<NBNodeAlarmUnit> mEmptyData = new ArrayList<NBNodeAlarmUnit>();
                        subscriber.onNext(mEmptyData);
                        break;
                    default:
                        List<NBNodeAlarmUnit> mData = new ArrayList<NBNodeAlarmUnit>();
                        JsonParser jsonParser = new JsonParser();
                        // Parsing expects a JSON array. Malformed text or any other JSON shape
                        // throws, and nothing is emitted.
                        JsonArray jsonObjects = jsonParser.parse(distributeData).getAsJsonArray();
                        for (JsonElement job : jsonObjects) {
                            Gson gson = new Gson();
                            NBNodeAlarmUnit bean = gson.fromJson(job, NBNodeAlarmUnit.class);
                            mData.add(bean);
                        }
                        subscriber.onNext(mData);
                        break;
                }

            }

        });
    }
}

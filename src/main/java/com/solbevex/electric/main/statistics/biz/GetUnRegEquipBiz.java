/*
 * Loads unregistered equipment as a list of string maps rather than typed entities, inside a cold
 * RxJava Observable. On each subscription the service reply is checked: an empty reply is sent to
 * onError, "empty" gives an empty list, and any other text is parsed as a JSON array. Each array
 * element is copied field by field into its own HashMap, so callers read fields by name without a
 * model class.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetUnRegEquipBiz implements IGetUnRegEquipBiz {

    @Override
    public Observable<List<Map<String, String>>> getData() {
        return Observable.create(new Observable.OnSubscribe<List<Map<String, String>>>() {

            @Override
            public void call(Subscriber<? super List<Map<String, String>>> subscriber) {
                service_business service = new service_business();
                String distributeData = service.getUnRegEquipData();
                switch (distributeData) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        List<Map<String, String>> mEmptyData = new ArrayList<Map<String, String>>();
                        subscriber.onNext(mEmptyData);
                        break;
                    default:
                        List<Map<String, String>> mData = new ArrayList<Map<String, String>>();
                        JsonParser jsonParser = new JsonParser();
                        JsonArray jsonObjects = jsonParser.parse(distributeData).getAsJsonArray();
                        for (JsonElement job : jsonObjects) {
                            Gson gson = new Gson();
                            // Each value is stored as a String: primitives by their text and
                            // nested objects or arrays as their JSON text.
                            Map<String, String> bean = new HashMap<String, String>();
                            // getAsJsonObject throws if an array element is not a JSON object, so
                            // a reply like [1,2] fails here instead of producing maps.
                            for (Map.Entry<String, JsonElement> entry : job.getAsJsonObject().entrySet()) {
                                JsonElement value = entry.getValue();
                                // A JSON null keeps its key with a null value. For example,
                                // {"id":7,"tag":null} gives id as "7" and tag as null, so
                                // containsKey("tag") is true while get("tag") returns null.
                                bean.put(entry.getKey(), value.isJsonNull() ? null
                                        : value.isJsonPrimitive() ? value.getAsString() : value.toString());
                            }
                            mData.add(bean);
                        }
                        subscriber.onNext(mData);
                        break;
                }
            }

        });
    }

}

/*
 * Wraps a blocking server call for per-street unit data in an RxJava Observable and turns the
 * string reply into a list of StreetUnitInfo. The work runs only when a subscriber subscribes, on
 * whatever thread that subscription happens. An empty reply is reported through onError, the
 * literal "empty" gives an empty list, and any other reply is parsed as a JSON array whose
 * elements Gson maps one by one.
 */
package com.solbevex.electric.main.geographic.biz;

import com.solbevex.electric.main.geographic.entity.StreetUnitInfo;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetStreetUnitInfoBiz implements IGetStreetUnitInfoBiz {

    public GetStreetUnitInfoBiz() {
    }

    @Override
    public Observable<List<StreetUnitInfo>> getData(final Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<List<StreetUnitInfo>>() {
            @Override
            public void call(Subscriber<? super List<StreetUnitInfo>> subscriber) {
                // Missing keys become "", and that value is passed to the service as is.
                String location = params.containsKey("location") ? params.get("location") : "";
                String street = params.containsKey("street") ? params.get("street") : "";
                String data_str = new service_business().getStreetUnitInfo(location,street);
                switch (data_str) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onNext(new ArrayList<StreetUnitInfo>());
                        break;
                    default:
                        List<StreetUnitInfo> list = new ArrayList<>();
                        JsonParser parser = new JsonParser();
                        // The reply must be a JSON array: for example, "[{...},{...}]" yields a
                        // list of two entries.
                        JsonArray json_array = parser.parse(data_str).getAsJsonArray();
                        for (Iterator iter = json_array.iterator(); iter.hasNext();){
                            JsonElement json_element = (JsonElement) iter.next();
                            Gson gson = new Gson();
                            StreetUnitInfo results = gson.fromJson(json_element, StreetUnitInfo.class);
                            list.add(results);
                        }
                        subscriber.onNext(list);
                }
            }
        });
    }
}

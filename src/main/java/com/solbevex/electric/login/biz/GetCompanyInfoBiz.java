/*
 * Wraps a synchronous company-info request in an RxJava Observable that, when subscribed, turns
 * the raw reply into a list of field maps. The request runs on whichever thread subscribes, so the
 * caller picks the scheduler.
 */
package com.solbevex.electric.login.biz;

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

public class GetCompanyInfoBiz implements IGetCompanyInfoBiz {
    @Override
    public Observable<List<Map<String, Object>>> getData(String s) {
        return Observable.create(new Observable.OnSubscribe<List<Map<String, Object>>>() {
            @Override
            public void call(Subscriber<? super List<Map<String, Object>>> subscriber) {
                String data = new service_business().getCompanyInfo(s);
                // An empty reply becomes a network error and the literal "empty" a zero-length
                // list; any other reply must be a JSON array.
                switch (data) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onNext(new ArrayList<Map<String, Object>>());
                        break;
                    default:
                        List<Map<String, Object>> list = new ArrayList<>();
                        JsonArray array = new JsonParser().parse(data).getAsJsonArray();
                        for (JsonElement jsonElement :
                                array) {
                            // Gson fills a raw HashMap, so JSON numbers arrive as Double and
                            // nested objects as maps, e.g. [{"companySName":"A","id":3}] gives one
                            // map holding "A" and 3.0.
                            Map<String, Object> maps = new Gson().fromJson(jsonElement, HashMap.class);
                            list.add(maps);
                        }
                        subscriber.onNext(list);
                        break;
                }

            }
        });
    }
}

/*
 * Fetches one user's info when subscribed and emits it as a single Gson-built map, using the same
 * reply conventions as GetCompanyInfoBiz.
 */
package com.solbevex.electric.login.biz;

import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetUserInfoBiz implements IGetUserInfoBiz {
    @Override
    public Observable<Map<String, Object>> getData(String s) {
        return Observable.create(new Observable.OnSubscribe<Map<String, Object>>() {
            @Override
            public void call(Subscriber<? super Map<String, Object>> subscriber) {
                String data = new service_business().getUserInfo(s);
                // An empty reply is a network error and "empty" an empty map; anything else must
                // be a JSON object, whose numbers come back as Double.
                switch (data) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onNext(new HashMap<String, Object>());
                        break;
                    default:
                        Map<String, Object> maps = new Gson().fromJson(data, HashMap.class);
                        subscriber.onNext(maps);
                        break;
                }

            }
        });
    }
}

/*
 * Sends registration data when subscribed and emits the server's JSON reply as a map, then
 * completes. An empty reply is a network error and "false" a registration failure.
 */
package com.solbevex.electric.login.biz;

import com.solbevex.electric.base.LoginIP;
import com.solbevex.electric.service.service_user;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;


public class RegisterBiz implements IRegisterBiz {
    @Override
    public Observable<Map<String, Object>> getData(String s) {
        return Observable.create(new Observable.OnSubscribe<Map<String, Object>>() {
            @Override
            public void call(Subscriber<? super Map<String, Object>> subscriber) {
                // LoginIP.IP is switched first to the registration server, taken from the system
                // property electric.register or a built-in default. It keeps that value after the
                // call.
                LoginIP.IP = System.getProperty("electric.register", "203.0.113.10:10019");
                String data = new service_user().register(s);
                switch (data) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "false":
                        subscriber.onError(new Throwable("注册失败"));
                        break;
                    default:
                        Map<String, Object> maps = new Gson().fromJson(data, HashMap.class);
                        subscriber.onNext(maps);
                        subscriber.onCompleted();
                }
            }
        });
    }
}

package com.solbevex.electric.main.patrol.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.service.service_checkout;
import com.google.gson.Gson;

import java.util.Map;

import rx.Observable;

public class OperateCFS_F_fdBiz {

    public Observable<String> operate(final Map<String, Object> map) {
        return Observable.create(subscriber -> {
            Cfs119Class app = Cfs119Class.getInstance();
            // The hazard with its photos and the operation ("add" or "update") go as one JSON.
            String res = new service_checkout(app.getComm_ip()).updateFireDanger(new Gson().toJson(map));
            // An empty reply is a failed call; any other text is the server's answer.
            if (res.equals("")) {
                subscriber.onError(new Throwable("网络错误"));
            } else {
                subscriber.onNext(res);
            }
        });
    }
}

package com.solbevex.electric.main.patrol.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.service.service_checkout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class SynchronousBiz {

    private static String json(Gson gson, Map<String, Object> map, String key) {
        return gson.toJson(map.containsKey(key) ? map.get(key) : new ArrayList<>());
    }

    public Observable<String> synchronous(final Map<String, Object> map) {
        return Observable.create(subscriber -> {
            Cfs119Class app = Cfs119Class.getInstance();
            // Tasks with their items, route points and hazards with photos go as three JSON texts; a
            // section the view left out goes as an empty list.
            Gson gson = new Gson();
            String res = new service_checkout(app.getComm_ip()).uploadInspectTask(app.getUi_userAccount(), app.getUi_userPwd(),
                    json(gson, map, "tmap"), json(gson, map, "list"), json(gson, map, "fmap"));
            // An empty reply is a failed call; any other text is the server's answer.
            if (res.equals("")) {
                subscriber.onError(new Throwable("网络错误"));
            } else {
                subscriber.onNext(res);
            }
        });
    }
}

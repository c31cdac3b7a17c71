/*
 * Sends one equipment operation and emits the server's raw reply string. The operation's type, its
 * kind and a JSON payload are all taken as text from the request map.
 */
package com.solbevex.electric.main.patrol.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.service.service_checkout;

import static com.solbevex.electric.main.patrol.biz.GetCFS_F_taskBiz.str;

import java.util.Map;

import rx.Observable;

public class OperateCFS_F_equipBiz {

    public Observable<String> operate(final Map<String, Object> map) {
        return Observable.create(subscriber -> {
            Cfs119Class app = Cfs119Class.getInstance();
            // Absent keys are sent as "", and the map's "json" value is passed through without
            // being parsed.
            String res = new service_checkout(app.getComm_ip()).operateCFS_F_equip(str(map, "equipType"), str(map, "operateType"), str(map, "json"));
            // An empty reply is a failed call; any other text is the server's answer.
            if (res.equals("")) {
                subscriber.onError(new Throwable("网络错误"));
            } else {
                subscriber.onNext(res);
            }
        });
    }
}

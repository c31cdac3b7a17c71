/*
 * Fetches the entries tied to one check id and one user and emits them as a list. Only ck_uid and
 * userid come from the caller.
 */
package com.solbevex.electric.main.patrol.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.patrol.entity.CFS_F_fd;
import com.solbevex.electric.service.service_checkout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

import static com.solbevex.electric.main.patrol.biz.GetCFS_F_taskBiz.str;

public class GetCFS_F_fdBiz {

    public Observable<List<CFS_F_fd>> getData(final Map<String, Object> map) {
        return Observable.create(subscriber -> {
            Cfs119Class app = Cfs119Class.getInstance();
            // The other arguments are fixed at "" and 0 for every call, and an absent ck_uid or
            // userid is sent as "".
            String res = new service_checkout(app.getComm_ip()).getCFS_F_fd(str(map, "ck_uid"), "", "", 0, 0,
                    str(map, "userid"), "");
            // An empty reply fails with "网络错误" (network error) and "empty" emits an empty list;
            // other text is parsed as a JSON array.
            switch (res) {
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                default:
                    List<CFS_F_fd> list = new Gson().fromJson(res, new TypeToken<List<CFS_F_fd>>() {
                    }.getType());
                    subscriber.onNext(list);
                    break;
            }
        });
    }
}

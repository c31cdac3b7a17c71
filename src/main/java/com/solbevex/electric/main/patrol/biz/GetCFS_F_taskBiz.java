/*
 * Fetches one page of inspection tasks filtered by the request map and emits it as a list. It also
 * holds the page size and the parameter helpers that the other patrol fetches import.
 */
package com.solbevex.electric.main.patrol.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.patrol.entity.CFS_F_task;
import com.solbevex.electric.service.service_checkout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetCFS_F_taskBiz {
    /**
     * Rows asked for per page; the equipment query uses the same value.
     */
    static final int PAGE_SIZE = 10;

    /** A parameter as text, "" when absent. */
    static String str(Map<String, Object> map, String key) {
        // Any value goes through toString, so an Integer 5 is sent as "5"; an absent key or a null
        // value gives "".
        return map.get(key) == null ? "" : map.get(key).toString();
    }

    static int page(Map<String, Object> map) {
        // Defaults to page 0; a curPage that is not an Integer throws ClassCastException when the
        // cast runs.
        return map.get("curPage") == null ? 0 : (Integer) map.get("curPage");
    }

    public Observable<List<CFS_F_task>> getData(final Map<String, Object> map) {
        return Observable.create(subscriber -> {
            String res = new service_checkout(Cfs119Class.getInstance().getComm_ip()).getCFS_F_taskList(
                    str(map, "userName"), str(map, "companyName"), str(map, "result"),
                    str(map, "startDate"), str(map, "endDate"), page(map), PAGE_SIZE);
            // "empty" is no task (an empty page), "" a failed call.
            switch (res) {
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                default:
                    List<CFS_F_task> tasks = new Gson().fromJson(res, new TypeToken<List<CFS_F_task>>() {
                    }.getType());
                    subscriber.onNext(tasks);
                    break;
            }
        });
    }
}

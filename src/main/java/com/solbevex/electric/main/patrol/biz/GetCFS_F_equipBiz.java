/*
 * Queries checkpoints or devices page by page, using the parameter helpers and page size of
 * GetCFS_F_taskBiz, and emits one map holding whichever lists the reply carried. The request
 * values are sent as text, except curPage, and each page asks for ten rows.
 */
package com.solbevex.electric.main.patrol.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.patrol.entity.CFS_F_checkpoint;
import com.solbevex.electric.main.patrol.entity.CFS_RFID_SB;
import com.solbevex.electric.service.service_checkout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

import static com.solbevex.electric.main.patrol.biz.GetCFS_F_taskBiz.PAGE_SIZE;
import static com.solbevex.electric.main.patrol.biz.GetCFS_F_taskBiz.page;
import static com.solbevex.electric.main.patrol.biz.GetCFS_F_taskBiz.str;

public class GetCFS_F_equipBiz {

    /** The reply object holds the checkpoints under "clist" or the devices under "slist". */
    public Observable<Map<String, Object>> getData(final Map<String, Object> map) {
        return Observable.create(subscriber -> {
            // Absent keys go as "", so a map with only queryType and companyCode still makes a
            // full call. A curPage that is present must be an Integer; when absent it defaults to
            // 0.
            String res = new service_checkout(Cfs119Class.getInstance().getComm_ip()).getCFS_F_equip(
                    str(map, "queryType"), str(map, "companyCode"), str(map, "p_ck_uid"), str(map, "keyword"),
                    str(map, "equipType"), str(map, "key"), str(map, "value"), page(map), PAGE_SIZE);
            switch (res) {
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    // Unlike the list fetches beside it, "empty" is an error here with the text
                    // "无数据" (no data), so subscribers learn of no data through onError, not
                    // through an empty result.
                    subscriber.onError(new Throwable("无数据"));
                    break;
                default:
                    Gson gson = new Gson();
                    // The reply must be a JSON object, and its two lists are optional and
                    // independent of each other.
                    JsonObject object = new JsonParser().parse(res).getAsJsonObject();
                    Map<String, Object> data = new HashMap<>();
                    if (object.has("clist")) {
                        List<CFS_F_checkpoint> clist = gson.fromJson(object.get("clist"),
                                new TypeToken<List<CFS_F_checkpoint>>() {
                                }.getType());
                        data.put("clist", clist);
                    }
                    if (object.has("slist")) {
                        List<CFS_RFID_SB> slist = gson.fromJson(object.get("slist"),
                                new TypeToken<List<CFS_RFID_SB>>() {
                                }.getType());
                        data.put("slist", slist);
                    }
                    // A reply with neither key still emits an empty map; with both keys, the map
                    // holds both lists.
                    subscriber.onNext(data);
                    break;
            }
        });
    }
}

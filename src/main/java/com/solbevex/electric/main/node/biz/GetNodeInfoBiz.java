/*
 * Loads monitor information for one user id and emits it as MonitorInfo objects parsed with Gson.
 * Unlike the node and alarm loaders, an "empty" reply is reported as an error, not an empty list,
 * so subscribers must handle the no-data case in onError.
 */
package com.solbevex.electric.main.node.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.node.entity.MonitorInfo;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetNodeInfoBiz implements IGetNodeInfoBiz {
    private Cfs119Class app;
    /**
     * One Gson instance is created per biz object and reused for every element and every
     * subscription.
     */
    private Gson gson;

    public GetNodeInfoBiz() {
        this.app = Cfs119Class.getInstance();
        this.gson = new Gson();
    }

    @Override
    public Observable<List<MonitorInfo>> getDatas(final Map<String, Object> map) {
        return Observable.create(subscriber -> {

            // userautoid defaults to empty when absent, and the request is still sent with it.
            String userautoid = "";
            if (map.containsKey("userautoid")) {
                userautoid = map.get("userautoid").toString();
            }
            String res = new service_business().getMonitorInfo(userautoid);
            switch (res) {
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    subscriber.onError(new Throwable("无数据"));
                    break;
                default:
                    List<MonitorInfo> nodes = new ArrayList<>();
                    JsonParser jsonParser = new JsonParser();
                    // The reply must be a JSON array; each element becomes one MonitorInfo, in
                    // order.
                    JsonArray jsonArray = jsonParser.parse(res).getAsJsonArray();
                    for (JsonElement jsonElement : jsonArray) {
                        //通过GSON返回相应的MonitorInfo
                        MonitorInfo monitorInfo = gson.fromJson(jsonElement, MonitorInfo.class);
                        nodes.add(monitorInfo);
                    }
                    subscriber.onNext(nodes);
                    break;
            }

        });
    }
}

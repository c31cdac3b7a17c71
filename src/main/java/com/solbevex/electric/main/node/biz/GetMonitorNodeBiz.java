/*
 * Loads every node under one monitor from service_business and emits them as Node objects parsed
 * with Gson. The reply string has two sentinel values. An empty string means failure and becomes
 * an error. The text "empty" means no nodes and yields an empty list, so subscribers see no error
 * for a monitor without nodes.
 */
package com.solbevex.electric.main.node.biz;

import com.solbevex.electric.main.node.entity.Node;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetMonitorNodeBiz implements IGetMonitorNodeBiz {
    @Override
    public Observable<List<Node>> getData(final String monid) {
        return Observable.create(subscriber -> {
            //从服务端获取Monitorid主机下的所有节点信息
            String datas = new service_business().getMonitorNodeInfo(monid);
            switch (datas) {
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    List<Node> list1 = new ArrayList<>();
                    subscriber.onNext(list1);
                    break;
                default:
                    List<Node> nodes = new ArrayList<>();
                    JsonParser jsonParser = new JsonParser();
                    // Any other reply is read as a JSON array with one object per node; Gson maps
                    // each element field by field onto Node, keeping server order.
                    JsonArray jsonArray = jsonParser.parse(datas).getAsJsonArray();
                    for (JsonElement jsonElement : jsonArray) {
                        Gson gson = new Gson();
                        Node node = gson.fromJson(jsonElement, Node.class);
                        nodes.add(node);
                    }
                    subscriber.onNext(nodes);
                    break;
            }

        });
    }
}

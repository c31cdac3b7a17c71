/*
 * Fetches node types: a service_business call returns one string, and two sentinel values become
 * onError. Any other reply is parsed as a JSON array, and Gson maps each element to a NodeType.
 * The whole list is then emitted through one onNext. The work runs on the subscribing thread, so
 * callers pick the thread with subscribeOn.
 */
package com.solbevex.electric.main.ConnectNode.biz;

import com.solbevex.electric.main.ConnectNode.entity.NodeType;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetNodeType implements IGetNodeType {

    @Override
    public Observable<List<NodeType>> getData() {

        // Nothing runs until subscription, and each subscriber triggers its own service call.
        return Observable.create(subscriber -> {

            service_business service = new service_business();

            String result = service.getNodeType();


            // A null result throws NullPointerException from this switch.
            switch (result){

                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    subscriber.onError(new Throwable("无数据"));
                    break;
                default:

                    // This throws if the text is not a JSON array. An empty array still yields an
                    // empty list, which is emitted through onNext.
                    JsonArray array = new JsonParser().parse(result).getAsJsonArray();

                    List<NodeType> list = new ArrayList<>();

                    for (JsonElement element: array) {

                        NodeType type = new Gson().fromJson(element,NodeType.class);

                        list.add(type);
                    }

                    subscriber.onNext(list);

                    break;
            }

        });

    }
}

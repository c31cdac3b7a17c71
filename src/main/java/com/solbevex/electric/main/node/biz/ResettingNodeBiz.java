/*
 * Sends a reset request for one node of one monitor through service_business and reports the
 * reply. Any reply other than an empty string or "false" counts as success and is emitted
 * unchanged.
 */
package com.solbevex.electric.main.node.biz;

import com.solbevex.electric.service.service_business;

import java.util.Map;

import rx.Observable;

public class ResettingNodeBiz implements IResettingNodeBiz {
    @Override
    public Observable<String> insertData(final Map<String, Object> map) {
        return Observable.create(subscriber -> {

            String monitorid = "";
            if (map.containsKey("monitorid")) {
                monitorid = map.get("monitorid").toString();
            }
            String node_id = "";
            if (map.containsKey("node_id")) {
                node_id = map.get("node_id").toString();
            }
            // The service takes node_id first and then monitorid, the reverse of the order in
            // which the map is read.
            String res = new service_business().resettingNode(node_id, monitorid);
            switch (res) {
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "false":
                    subscriber.onError(new Throwable("上传失败"));
                    break;
                default:
                    subscriber.onNext(res);
                    break;
            }

        });
    }
}

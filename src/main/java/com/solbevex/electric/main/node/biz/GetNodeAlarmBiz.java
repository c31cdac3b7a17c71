/*
 * Fetches one page of alarm records for a node, filtered by monitor, type and date range, and
 * emits them as AlarmInfo objects. Parameters arrive in a loosely typed map and are read with
 * defaults before one service_business call. Its string reply is either empty for failure, "empty"
 * for no records, or a JSON array of records.
 */
package com.solbevex.electric.main.node.biz;

import com.solbevex.electric.main.alarm.entity.AlarmInfo;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetNodeAlarmBiz implements IGetNodeAlarmBiz {

    @Override
    public Observable<List<AlarmInfo>> getData(final Map<String, Object> map) {
        return Observable.create(subscriber -> {

            // String filters default to empty when their key is absent; present values are
            // converted with toString, so any object type is accepted.
            String node_id = "";
            if (map.containsKey("node_id")) {
                node_id = map.get("node_id").toString();
            }
            String monitorid = "";
            if (map.containsKey("monitorid")) {
                monitorid = map.get("monitorid").toString();
            }
            String type = "";
            if (map.containsKey("type")) {
                type = map.get("type").toString();
            }
            String startDate = "";
            if (map.containsKey("startDate")) {
                startDate = map.get("startDate").toString();
            }
            String endDate = "";
            if (map.containsKey("endDate")) {
                endDate = map.get("endDate").toString();
            }
            // curPage defaults to the first page; a present value must be an Integer, since it is
            // cast rather than parsed.
            int curPage = 1;
            if (map.containsKey("curPage")) {
                curPage = (Integer) map.get("curPage");
            }

            // Page size is fixed at 15 per request; callers page only by changing curPage.
            String res = new service_business().getNodeAlarmInfo(node_id, monitorid, type, startDate, endDate, curPage, 15);
            switch (res) {

                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                // No records is a normal result and emits an empty list, so a caller can stop
                // paging without handling an error.
                case "empty":
                    List<AlarmInfo> list1 = new ArrayList<>();
                    subscriber.onNext(list1);
                    break;
                default:
                    List<AlarmInfo> list2 = new ArrayList<>();
                    JsonParser jsonParser = new JsonParser();
                    // Each array element is mapped onto AlarmInfo in server order.
                    JsonArray jsonArray = jsonParser.parse(res).getAsJsonArray();
                    for (JsonElement jsonElement : jsonArray) {
                        Gson gson = new Gson();
                        //通过gson将节点对应的报警数据
                        AlarmInfo node = gson.fromJson(jsonElement, AlarmInfo.class);
                        list2.add(node);
                    }
                    subscriber.onNext(list2);
                    break;
            }

        });
    }
}

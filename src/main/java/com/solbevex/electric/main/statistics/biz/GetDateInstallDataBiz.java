/*
 * Loads per-date installation data for a location and street and, when asked, installation
 * statistics for the same location, returning both in one map through an RxJava Observable. The
 * first service reply fills the "dateinstall" key. A second call is made only if the "all"
 * parameter equals "true", and its result is stored under "EquipmentInstallStatistics". An empty
 * reply from either call signals onError and returns, so no partial map is emitted. Both calls
 * block and run inside subscribe, once for each subscription.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.DateInstall;
import com.solbevex.electric.main.statistics.entity.EquipmentInstallStatistics;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetDateInstallDataBiz implements IGetDateInstallDataBiz {
    /**
     * One Gson instance is created for each Biz object and reused by every subscription for both
     * reply types.
     */
    private Gson gson = new Gson();

    @Override
    public Observable<Map<String, Object>> getData(final Map<String, String> map) {
        return Observable.create(new Observable.OnSubscribe<Map<String, Object>>() {
            @Override
            public void call(Subscriber<? super Map<String, Object>> subscriber) {
                String json;
                JsonParser jsonParser;
                JsonArray jsonArray;
                List list;
                // Missing keys default to "", so with no "all" key the statistics call is skipped.
                String all = "";
                String location = "";
                String street = "";
                if (map.containsKey("all")) {
                    all = map.get("all");
                }
                if (map.containsKey("location")) {
                    location = map.get("location");
                }
                if (map.containsKey("street")) {
                    street = map.get("street");
                }
                Map<String, Object> objectMap = new HashMap<String, Object>();
                // street is used only by this first call; location is sent to both calls.
                json = new service_business().getDateInstallData(location, street);

                // Only an empty reply is handled specially here; every other reply, whatever its
                // text, goes to the JSON array parser.
                switch (json) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        return;
                    default:
                        list = new ArrayList<>();
                        jsonParser = new JsonParser();
                        jsonArray = jsonParser.parse(json).getAsJsonArray();

                    for (final JsonElement jsonElement1:jsonArray){
                        DateInstall dateInstall = gson.fromJson(jsonElement1,DateInstall.class);
                        list.add(dateInstall);
                    }
                    objectMap.put("dateinstall", list);
                        break;
                }
                // The comparison is exact and case-sensitive: "true" makes the second call, while
                // "TRUE", "1" or "" do not.
                if (all.equals("true")) {
                    String json1 = new service_business().getDateInstallStatistics(location);

                    switch (json1) {
                        case "":
                            subscriber.onError(new Throwable("网络错误"));
                            // Returning here drops the "dateinstall" list already stored, so the
                            // subscriber sees only the error.
                            return;
                        default:
                            list = new ArrayList<>();
                            jsonParser = new JsonParser();
                            jsonArray = jsonParser.parse(json1).getAsJsonArray();
                        for (final JsonElement jsonElement1:jsonArray){
                            EquipmentInstallStatistics equipmentInstallStatistics = gson.fromJson(jsonElement1,EquipmentInstallStatistics.class);
                            list.add(equipmentInstallStatistics);
                        }
                        objectMap.put("EquipmentInstallStatistics", list);
                            break;
                    }

                }
                // Emitted once, after every requested part succeeds. The map holds one key when
                // all is not "true" and two keys otherwise.
                subscriber.onNext(objectMap);
            }
        });
    }
}

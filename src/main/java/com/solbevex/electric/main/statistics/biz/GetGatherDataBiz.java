/*
 * Fetches monthly gathered data for a date range using the logged-in user's account and password,
 * and emits a list of MonthData through an RxJava Observable. The credentials come from the
 * Cfs119Class instance held by this Biz and are read when the subscription runs. An empty reply
 * becomes onError, "empty" becomes an empty list, and anything else is parsed as a JSON array.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.statistics.entity.MonthData;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetGatherDataBiz implements IGetGatherDataBiz {
    /**
     * Obtained once when the Biz is constructed; its getters are called later, inside each
     * subscription, so they return the values current at that time.
     */
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<MonthData>> getData(final Map<String, String> map) {

        return Observable.create(new Observable.OnSubscribe<List<MonthData>>() {
            @Override
            public void call(Subscriber<? super List<MonthData>> subscriber) {
                String startDate = "", endDate = "";
                if (map.containsKey("startDate")) {
                    startDate = map.get("startDate");
                }
                if (map.containsKey("endDate")) {
                    endDate = map.get("endDate");
                }
                // jsonElement is the raw reply string that selects the switch case below, not a
                // parsed Gson element.
                String jsonElement = new service_business().getGatherData(app.getUi_userAccount(), app.getUi_userPwd(),
                        startDate, endDate);
                List<MonthData> list = new ArrayList<>();
                switch (jsonElement) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onNext(new ArrayList<MonthData>());
                        break;
                    default:
                        JsonParser jsonParser = new JsonParser();
                        JsonArray jsonArray = jsonParser.parse(jsonElement).getAsJsonArray();

                    for (final JsonElement jsonElement1:jsonArray){
                        // A new Gson is built for every element, and the list keeps array order.
                        MonthData data = new Gson().fromJson(jsonElement1,MonthData.class);
                        list.add(data);
                    }
                    subscriber.onNext(list);
                        break;
                }
            }
        });
    }
}

/*
 * Fetches the signed-in user's alarm summaries for a date range and emits them through an RxJava
 * Observable as a list of TodayAlarm. The account and password come from the shared Cfs119Class
 * instance and are read at subscription time, so they reflect the current login. An empty reply
 * becomes an error, "empty" or "[]" becomes an empty list, and any other reply is parsed as a JSON
 * array. Any exception raised while reading parameters, calling the service or parsing goes to the
 * subscriber's onError.
 */
package com.solbevex.electric.main.geographic.biz;

import android.util.Log;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.geographic.entity.TodayAlarm;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetTodayAlarmBiz implements IGetTodayAlarmBiz {

    /**
     * Captured once in the constructor, but its credentials are read again on each subscription.
     */
    private Cfs119Class app;

    public GetTodayAlarmBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<TodayAlarm>> getData(final Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<List<TodayAlarm>>() {
            @Override
            public void call(Subscriber<? super List<TodayAlarm>> subscriber) {
                try {
                    // Absent start_date or end_date keys are sent as "", leaving the range open to
                    // whatever the service does with blanks.
                    String date_begin = params.containsKey("start_date") ? params.get("start_date") : "";
                    String date_end = params.containsKey("end_date") ? params.get("end_date") : "";
                    String data_str = new service_business().getTodayAlarmData(app.getUi_userAccount(), app.getUi_userPwd(), date_begin, date_end);
                    switch (data_str) {
                        case "":
                            subscriber.onError(new Throwable("网络错误"));
                            break;
                        case "empty":
                        // An empty JSON array is matched here as text, so it never reaches the
                        // parser.
                        case "[]":
                            subscriber.onNext(new ArrayList<TodayAlarm>());
                            break;
                        default:
                            List<TodayAlarm> list = new ArrayList<>();
                            JsonParser parser = new JsonParser();
                            JsonArray json_array = parser.parse(data_str).getAsJsonArray();
                            for (Iterator iter = json_array.iterator(); iter.hasNext(); ) {
                                JsonElement json_element = (JsonElement) iter.next();
                                Gson gson = new Gson();
                                TodayAlarm results = gson.fromJson(json_element, TodayAlarm.class);
                                list.add(results);
                            }
                            subscriber.onNext(list);
                    }
                } catch (Exception e) {
                    // Exceptions, including malformed JSON, end here: they are logged and
                    // passed to the subscriber as an error.
                    Log.e("异常",e.toString());
                    subscriber.onError(e);
                }
            }
        });
    }
}

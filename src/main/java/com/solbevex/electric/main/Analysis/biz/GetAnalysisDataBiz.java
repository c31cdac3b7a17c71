/*
 * Fetches alarm analysis rows for a date range and hands them out as an RxJava Observable of
 * AlarmAnalysis lists. Nothing runs until subscription. Each subscriber triggers its own
 * service_business.getAlarmAnalysis call, using the account and password the singleton holds at
 * that moment. The raw reply string then decides the outcome: an empty reply becomes onError, the
 * literal "empty" becomes an empty list followed by completion, and anything else is parsed as a
 * JSON array with one AlarmAnalysis per element.
 */
package com.solbevex.electric.main.Analysis.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.Analysis.entity.AlarmAnalysis;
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

public class GetAnalysisDataBiz implements IGetAnalysisDataBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<AlarmAnalysis>> getData(final Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<List<AlarmAnalysis>>() {
            @Override
            public void call(Subscriber<? super List<AlarmAnalysis>> subscriber) {
                // The dates are read from params at subscription time, so edits made to the map
                // between getData and subscribe are seen; a missing key passes null to the service
                // call.
                String startDate = params.get("startDate");
                String endDate = params.get("endDate");
                final String s = new service_business().getAlarmAnalysis(app.getUi_userAccount(), app.getUi_userPwd(), startDate, endDate);
                switch (s) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onNext(new ArrayList<AlarmAnalysis>());
                        subscriber.onCompleted();
                        break;
                    default:
                        List<AlarmAnalysis> list = new ArrayList<>();
                        JsonParser parser = new JsonParser();
                        // getAsJsonArray throws if the reply parses to anything other than a JSON
                        // array, so the default branch needs an array-shaped reply.
                        JsonArray array = parser.parse(s).getAsJsonArray();
                        for (JsonElement jsonElement : array) {
                            Gson gson = new Gson();
                            AlarmAnalysis model = gson.fromJson(jsonElement, AlarmAnalysis.class);
                            list.add(model);
                        }
                        subscriber.onNext(list);
                        subscriber.onCompleted();
                        break;
                }

            }
        });
    }
}

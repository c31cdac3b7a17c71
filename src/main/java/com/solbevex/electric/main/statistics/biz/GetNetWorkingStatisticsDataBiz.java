/*
 * Fetches networked units as LocationDevInfo objects through an RxJava Observable. It
 * authenticates each request with the account and password held by the shared Cfs119Class
 * instance. On subscription, the reply string is checked: an empty reply yields onError, "empty"
 * yields an empty list, and anything else is parsed as a JSON array and mapped with Gson.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.Analysis.entity.LocationDevInfo;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class GetNetWorkingStatisticsDataBiz implements IGetNetWorkingStatisticsDataBiz {

    /**
     * Shared application object, taken once when this loader is built. It supplies the credentials
     * for every request this instance makes.
     */
    private Cfs119Class app;

    public GetNetWorkingStatisticsDataBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<LocationDevInfo>> getData() {
        return Observable.create(new Observable.OnSubscribe<List<LocationDevInfo>>() {

            @Override
            public void call(Subscriber<? super List<LocationDevInfo>> subscriber) {
                service_business service = new service_business();
                // The account and password are read when the Observable is subscribed, not when
                // getData is called. A login change made between the two is therefore sent.
                String distributeData = service.getNetWorkingStatisicsData(app.getUi_userAccount(),
                        app.getUi_userPwd());
                switch (distributeData) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        List<LocationDevInfo> mEmptyData = new ArrayList<LocationDevInfo>();
                        subscriber.onNext(mEmptyData);
                        break;
                    default:
                        List<LocationDevInfo> mData = new ArrayList<LocationDevInfo>();
                        JsonParser jsonParser = new JsonParser();
                        // Text that is not valid JSON, or is not a JSON array, throws here, so no
                        // list reaches the subscriber.
                        JsonArray jsonObjects = jsonParser.parse(distributeData).getAsJsonArray();
                        for (JsonElement job : jsonObjects) {
                            Gson gson = new Gson();
                            LocationDevInfo bean = gson.fromJson(job, LocationDevInfo.class);
                            mData.add(bean);
                        }
                        subscriber.onNext(mData);
                        break;
                }

            }

        });
    }

}

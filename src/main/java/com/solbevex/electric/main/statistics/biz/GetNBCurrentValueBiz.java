/*
 * Turns the service reply for one node_id into an RxJava Observable of NBCurrentValue items. The
 * request runs only when the Observable is subscribed. An empty reply becomes an onError with a
 * network error message. The literal "empty" becomes an empty list. Any other reply is read as a
 * JSON array and mapped element by element with Gson.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.NBCurrentValue;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class GetNBCurrentValueBiz implements IGetNBCurrentValueBiz {

    @Override
    public Observable<List<NBCurrentValue>> getData(final String node_id) {
        return Observable.create(new Observable.OnSubscribe<List<NBCurrentValue>>() {

            @Override
            public void call(Subscriber<? super List<NBCurrentValue>> subscriber) {
                service_business service = new service_business();
                // node_id is captured as final and sent as given. A second subscription repeats
                // the whole request rather than reusing the first result.
                String distributeData = service.getNBCurrentValue(node_id);
                switch (distributeData) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        List<NBCurrentValue> mEmptyData = new ArrayList<NBCurrentValue>();
                        subscriber.onNext(mEmptyData);
                        break;
                    default:
                        List<NBCurrentValue> mData = new ArrayList<NBCurrentValue>();
                        JsonParser jsonParser = new JsonParser();
                        // Malformed JSON, or a top-level value that is not an array, throws out of
                        // call before onNext is reached.
                        JsonArray jsonObjects = jsonParser.parse(distributeData).getAsJsonArray();
                        for (JsonElement job : jsonObjects) {
                            Gson gson = new Gson();
                            NBCurrentValue bean = gson.fromJson(job, NBCurrentValue.class);
                            mData.add(bean);
                        }
                        subscriber.onNext(mData);
                        break;
                }

            }

        });
    }

}

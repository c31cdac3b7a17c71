/*
 * Fetches base information for users or units and emits it as a map through an RxJava Observable.
 * The query_type, location, street and userautoid parameters are sent with the stored account and
 * password. When query_type is exactly "unit", the reply is parsed as a JSON array of UserBaseInfo
 * and stored in the map under the key "unit". For any other type, the whole reply is read as a
 * JSON object into a HashMap. An empty reply is passed to onError, "empty" gives an empty map, and
 * any exception thrown during the call is logged and sent to onError.
 */
package com.solbevex.electric.main.geographic.biz;

import android.util.Log;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.geographic.entity.UserBaseInfo;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetUserBaseInfoBiz implements IGetUserBaseInfoBiz {

    private Cfs119Class app;
    /**
     * Created once and reused for every element of the "unit" array.
     */
    private Gson gson;

    public GetUserBaseInfoBiz() {
        app = Cfs119Class.getInstance();
        gson = new Gson();
    }

    @Override
    public Observable<Map<String, Object>> getData(final Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<Map<String, Object>>() {
            @Override
            public void call(Subscriber<? super Map<String, Object>> subscriber) {
                try {
                    // Missing keys are sent as ""; an empty query_type takes the map branch below.
                    String querytype = params.containsKey("query_type") ? params.get("query_type") : "";
                    String location = params.containsKey("location") ? params.get("location") : "";
                    String street = params.containsKey("street") ? params.get("street") : "";
                    String userautoid = params.containsKey("userautoid") ? params.get("userautoid") : "";
                    String data_str = new service_business().getUserBaseInfo(app.getUi_userAccount(), app.getUi_userPwd(),
                            querytype, location, street, userautoid);
                    switch (data_str) {
                        case "":
                            subscriber.onError(new Throwable("网络错误"));
                            break;
                        case "empty":
                            subscriber.onNext(new HashMap<String, Object>());
                            break;
                        default:
                            Map<String, Object> return_map = new HashMap<String, Object>();

                            // The comparison is exact and case-sensitive, so "Unit" takes the map
                            // branch.
                            if (querytype.equals("unit")) {
                                List<UserBaseInfo> list = new ArrayList<>();
                                JsonParser parser = new JsonParser();
                                JsonArray json_array = parser.parse(data_str).getAsJsonArray();
                                for (Iterator iter = json_array.iterator(); iter.hasNext(); ) {
                                    JsonElement json_element = (JsonElement) iter.next();
                                    UserBaseInfo bean = gson.fromJson(json_element, UserBaseInfo.class);
                                    list.add(bean);
                                }
                                return_map.put("unit", list);
                            } else {
                                Gson gson = new Gson();
                                // Gson reads the object into a raw HashMap, so JSON numbers come
                                // back as Double values, not Integer; the keys are the reply's
                                // top-level keys.
                                return_map = gson.fromJson(data_str, HashMap.class);
                            }
                            subscriber.onNext(return_map);
                    }
                } catch (Exception e) {
                    // Exceptions, such as a non-array reply for "unit", are logged and
                    // passed to the subscriber's onError.
                    Log.e("异常",e.toString());
                    subscriber.onError(e);
                }
            }
        });
    }
}

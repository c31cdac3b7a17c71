/*
 * On each subscription, fetches the photo records for one sn and emits them as a list of SnPhotos
 * parsed from the reply's JSON array. Only the sn is sent to the service, with no account data.
 */
package com.solbevex.electric.main.alarm.biz;

import com.solbevex.electric.main.alarm.entity.SnPhotos;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetSnPhotosBiz implements IGetSnPhotosBiz {
    @Override
    public Observable<List<SnPhotos>> getData(String sn) {
        return Observable.create(e -> {
            service_business service = new service_business();
            String s = service.getSn_photo(sn);
            // Both "" and "empty" end in onError, with "网络错误" and "无数据" as the messages. An sn
            // with no photos therefore reaches the subscriber as an error, not as an empty list.
            switch (s) {
                case "":
                    e.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    e.onError(new Throwable("无数据"));
                    break;
                default:
                    JsonArray as = new JsonParser().parse(s).getAsJsonArray();
                    List<SnPhotos> snPhotos = new ArrayList<>();
                    for (JsonElement aa : as) {
                        SnPhotos snPhoto = new Gson().fromJson(aa, SnPhotos.class);
                        snPhotos.add(snPhoto);
                    }
                    e.onNext(snPhotos);
                    break;
            }
        });
    }
}

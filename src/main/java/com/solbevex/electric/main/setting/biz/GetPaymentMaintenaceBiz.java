/*
 * Searches unit names by keyword through the business service at subscription time. It emits the
 * matches as Payment_maintenace objects parsed from a JSON array.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.main.setting.entity.Payment_maintenace;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetPaymentMaintenaceBiz implements IGetPaymentMaintenaceBiz {
    @Override
    public Observable<List<Payment_maintenace>> getData(String name) {
        return Observable.create(s -> {
            // The name argument is passed straight through as the search keyword.
            String str = new service_business().getUnitNameByKeyWord(name);
            // A reply of "" becomes a network error and "empty" becomes an empty list. Anything
            // else is parsed as a JSON array, one object per element.
            switch (str) {
                case "":
                    //网络错误
                    s.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    List<Payment_maintenace> paymentList = new ArrayList<>();
                    s.onNext(paymentList);
                    break;
                default:
                    List<Payment_maintenace> paymentList2 = new ArrayList<>();
                    JsonParser parser = new JsonParser();
                    //创建Json数组的解析者
                    JsonArray jsonArray = parser.parse(str).getAsJsonArray();
                    //遍历数组
                    for (JsonElement element : jsonArray) {
                        Payment_maintenace payment_maintenace = new Gson().fromJson(element, Payment_maintenace.class);
                        paymentList2.add(payment_maintenace);
                    }
                    s.onNext(paymentList2);
                    break;

            }
        });
    }
}

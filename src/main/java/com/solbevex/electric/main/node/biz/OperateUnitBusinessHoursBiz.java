/*
 * Sends a start date, end date and user id to service_business.operateUnitBusinessHours inside an
 * RxJava 1 Observable and reports the outcome. Any absent key is sent as an empty string.
 */
package com.solbevex.electric.main.node.biz;

import com.solbevex.electric.service.service_business;

import java.util.Map;

import rx.Observable;

public class OperateUnitBusinessHoursBiz implements IOperateUnitBusinessHoursBiz {

    @Override
    public Observable<String> operate(final Map<String, String> map) {
        return Observable.create(subscriber -> {
            // Lookups use lowercase keys such as "signdate", unlike the variable names; a caller
            // passing "signDate" would send an empty date.
            String signDate = "";
            if (map.containsKey("signdate")) {
                signDate = map.get("signdate");
            }
            String endDate = "";
            if (map.containsKey("enddate")) {
                endDate = map.get("enddate");
            }
            String userautoid = "";
            if (map.containsKey("userautoid")) {
                userautoid = map.get("userautoid");
            }

            String res = new service_business().operateUnitBusinessHours(signDate, endDate, userautoid);
            // Both "true" and "false" go to onNext as normal results, so the caller decides what
            // "false" means; an empty or any other reply is an error.
            switch (res) {
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "true":
                    subscriber.onNext(res);
                    break;
                case "false":
                    subscriber.onNext(res);
                    break;
                default:
                    // Unlike the empty case, an unexpected reply becomes the error message itself,
                    // so the server's text reaches the subscriber.
                    subscriber.onError(new Throwable(res));
                    break;
            }

        });
    }
}

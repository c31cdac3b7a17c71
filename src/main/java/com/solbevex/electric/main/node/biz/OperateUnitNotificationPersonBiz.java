/*
 * Submits a notification contact for a unit: user id, phone and date come from the caller's map,
 * and the logged-in account comes from the Cfs119Class singleton. The switch below maps the single
 * service_business reply to a result or an error.
 */
package com.solbevex.electric.main.node.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.service.service_business;

import java.util.Map;

import rx.Observable;

public class OperateUnitNotificationPersonBiz implements IOperateUnitNotificationPersonBiz {

    /**
     * Session singleton taken at construction; the account is read from it on each subscription.
     */
    private Cfs119Class app;

    public OperateUnitNotificationPersonBiz() {
        this.app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<String> operate(final Map<String, String> map) {
        return Observable.create(subscriber -> {

            String userautoid = "";
            if (map.containsKey("userautoid")) {
                userautoid = map.get("userautoid");
            }
            String date = "";
            if (map.containsKey("date")) {
                date = map.get("date");
            }
            String phone = "";
            if (map.containsKey("phone")) {
                phone = map.get("phone");
            }

            // The argument order differs from the map reading order: userautoid, account, phone,
            // then date.
            String res = new service_business().operateUnitNotificationPerson(userautoid, app.getUi_userAccount(), phone, date);
            // Both "true" and "false" are emitted as results; an empty or any other reply is treated
            // as a network error.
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
                // Unlike OperateUnitBusinessHoursBiz, the server's text is discarded here and
                // replaced by the generic network-error message.
                default:
                    subscriber.onError(new Throwable("网络错误"));
                    break;
            }

        });
    }
}

/*
 * On each subscription, sends a confirmation for the given sn through the service and emits the
 * reply text. An empty reply becomes the "网络错误" error instead. Neither path calls onCompleted.
 */
package com.solbevex.electric.main.alarm.biz;

import com.solbevex.electric.service.service_cfsSmart_new;

import rx.Observable;

public class ConfirmTrueFireBiz implements IConfirmTrueFireBiz {
    @Override
    public Observable<String> confirm(String sn) {
        return Observable.create(e -> {
            service_cfsSmart_new service = new service_cfsSmart_new("");
            String result = service.confirmTrueFire(sn);
            switch (result) {
                case "":
                    e.onError(new Throwable("网络错误"));
                    break;
                default:
                    e.onNext(result);
                    break;
            }
        });
    }
}

/*
 * Wraps a service_business deleteMonitor call for one monitor id in an RxJava 1 Observable, so the
 * request runs only when a subscriber attaches.
 */
package com.solbevex.electric.main.node.biz;

import com.solbevex.electric.service.service_business;

import rx.Observable;

public class DeleteMonitorBiz implements IDeleteMonitorBiz {


    @Override
    public Observable<String> delete(final String monitorid) {
        return Observable.create(subscriber -> {
            //删除传递过来的monitorid的监控主机
            String res = new service_business().deleteMonitor(monitorid);
            // An empty reply is the only failure case; any other string is passed on unchanged as
            // the result.
            if (res.equals("")) {
                subscriber.onError(new Throwable("服务器开小差了..请稍后重试"));
            } else {
                subscriber.onNext(res);
            }
        });
    }
}

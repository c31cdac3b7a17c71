/*
 * Sends a base-info string with the logged-in account to the business service at subscription time
 * and emits its reply. An empty reply is reported as a network error.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.service.service_business;

import rx.Observable;

public class InsertUserBaseInfoBiz implements IInsertUserBaseInfoBiz{

    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<String> insert(final String str) {
        return Observable.create(subscriber -> {
            String temp = new service_business().insertUserBaseInfo(str,app.getUi_userAccount());
            if(temp.equals(""))
                subscriber.onError(new Throwable("网络错误"));
            else
                subscriber.onNext(temp);
        });
    }
}

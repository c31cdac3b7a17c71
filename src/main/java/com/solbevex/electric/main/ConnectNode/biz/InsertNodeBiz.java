/*
 * Inserts a node by sending the account and password held by the shared Cfs119Class instance,
 * together with the caller's parameter string, to service_business.insertNode. It emits the reply,
 * or onError when the reply is empty.
 */
package com.solbevex.electric.main.ConnectNode.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.service.service_business;

import rx.Observable;

public class InsertNodeBiz implements IinsertNodeBiz {

    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<String> insert(String parms) {

        return Observable.create(subscriber -> {

            service_business service = new service_business();

            // The credentials are read at subscription time, not when the Observable is built.
            String result = service.insertNode(app.getUi_userAccount(),app.getUi_userPwd(),parms);

            switch (result){
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                default:
                    subscriber.onNext(result);
                    break;
            }

        });

    }
}

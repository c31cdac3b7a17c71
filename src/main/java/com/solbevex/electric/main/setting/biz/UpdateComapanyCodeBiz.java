/*
 * Sends a company code and a user account, read from the request map, to
 * service_user.updateCompamyCode. The call runs inside an rx Observable each time it is
 * subscribed, and it emits either the reply text or a network error when the reply is empty.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.service.service_user;

import java.util.Map;

import rx.Subscriber;

public class UpdateComapanyCodeBiz implements IUpdateCompanyCodeBiz {

    @Override
    public rx.Observable<String> updateData(Map<String, String> request) {

        return rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // An absent key falls back to the empty string, but a key that is present with a
                // null value still passes null.
                String companyCode= "";
                if(request.containsKey("companyCode")){
                    companyCode= request.get("companyCode");
                }
                String userAccount= "";
                if(request.containsKey("userAccount")){
                    userAccount= request.get("userAccount");
                }
                String result= new service_user().updateCompamyCode(companyCode, userAccount);
                // Unlike the other biz classes here, false is not singled out and is emitted like
                // any other reply.
                switch (result){
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    default:
                        subscriber.onNext(result);
                        break;
                }
            }
        });

    }
}

/*
 * Sends a base-info update string to the service at the stored communication address at
 * subscription time.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.service.service_cfsSmart_new;

import rx.Observable;

public class OperateBaseInfoBiz implements IOperateBaseInfoBiz{

    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<String> operate(final String str) {
        return Observable.create(s -> {
            String result = new service_cfsSmart_new(app.getComm_ip()).updateUserBaseInfo(str);
            // Only an empty reply is an error. Any other text is emitted unchanged for the caller
            // to interpret.
            switch (result) {
                case ""://返回结果为空，网络错误
                    s.onError(new Throwable("网络错误"));
                    break;
                default:
                    s.onNext(result);
                    break;
            }
        });
    }
}

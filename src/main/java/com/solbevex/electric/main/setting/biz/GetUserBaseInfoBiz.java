/*
 * Fetches one unit's base record by userautoid from the service at the stored communication
 * address, at subscription time. It emits the record parsed into a UserBaseInfo.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.setting.entity.UserBaseInfo;
import com.solbevex.electric.service.service_znjj;
import com.google.gson.Gson;

import rx.Observable;
import rx.Subscriber;

/**
 *获取单位基本信息接口实现类
 */

public class GetUserBaseInfoBiz implements IGetUserBaseInfoBiz{

    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<UserBaseInfo> getUserBaseInfo(final String userautoid){
        return Observable.create(new Observable.OnSubscribe<UserBaseInfo>() {
            @Override
            public void call(Subscriber<? super UserBaseInfo> subscriber) {
                String str = new service_znjj(app.getComm_ip()).getUserBaseInfo(userautoid);
                // Both an empty reply and the literal "anyType{}" are reported as a network error.
                // Anything else must be a single JSON object.
                if(str.equals("")||str.equals("anyType{}"))
                {
                    //网络错误
                    subscriber.onError(new Throwable("网络错误"));
                }
                else{
                    UserBaseInfo userbaseinfo = new Gson().fromJson(str, UserBaseInfo.class);
                    subscriber.onNext(userbaseinfo);
                }
            }
        });
    }
}

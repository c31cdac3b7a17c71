/*
 * Fetches the logged-in user's information with the stored account and password at subscription
 * time, and emits it parsed as one UserInfo object.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.setting.entity.UserInfo;
import com.solbevex.electric.service.service_cfsSmart_new;
import com.google.gson.Gson;

import rx.Observable;

public class GetUserInfoBiz implements IGetUserInfoBiz {

    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<UserInfo> getData() {
           return Observable.create(s -> {
            String str = new service_cfsSmart_new("").getUserInfo(app.getUi_userAccount(),app.getUi_userPwd());
            // Unlike in the list loaders, "empty" is not an empty result here. It raises the same
            // network error as an empty reply, since there is no user object to emit.
            switch (str) {
                case "":
                    //网络错误
                    s.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    s.onError(new Throwable("网络错误"));
                    break;
                default:
                    UserInfo userinfo = new Gson().fromJson(str, UserInfo.class);
                    s.onNext(userinfo);
                    break;
            }
        });
    }
}

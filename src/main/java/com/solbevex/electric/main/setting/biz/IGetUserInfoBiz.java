/*
 * Contract for loading the logged-in user's UserInfo; it takes no arguments.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.main.setting.entity.UserInfo;

import rx.Observable;

public interface IGetUserInfoBiz {
    Observable<UserInfo> getData();
}

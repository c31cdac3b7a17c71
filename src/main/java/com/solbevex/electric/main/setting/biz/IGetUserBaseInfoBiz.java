/*
 * Implemented by GetUserBaseInfoBiz, which errors on an empty or "anyType{}" reply.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.main.setting.entity.UserBaseInfo;

import rx.Observable;

/**
 * 获取单位基本信息接口
 */

public interface IGetUserBaseInfoBiz {
    Observable<UserBaseInfo> getUserBaseInfo(String userautoid);
}

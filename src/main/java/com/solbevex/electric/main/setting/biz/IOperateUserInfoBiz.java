/*
 * Takes a parameter map and emits a result string.
 */
package com.solbevex.electric.main.setting.biz;

import java.util.Map;

import rx.Observable;

/**
 * 用户基本信息操作接口
 */


public interface IOperateUserInfoBiz {

    Observable<String> operate(Map<String, Object> map);

}

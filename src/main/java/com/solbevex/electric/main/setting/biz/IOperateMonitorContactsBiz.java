/*
 * Takes a parameter map and emits a result string.
 */
package com.solbevex.electric.main.setting.biz;

import java.util.Map;

import rx.Observable;

/**
 * 添加或修改联系人接口
 */

public interface IOperateMonitorContactsBiz {
    Observable<String> operate(Map<String, Object> map);
}

/*
 * Contract for sending a base-info update string and emitting the reply.
 */
package com.solbevex.electric.main.setting.biz;

import rx.Observable;

public interface IOperateBaseInfoBiz {
    Observable<String> operate(String str);
}

/*
 * Contract for a payment operation driven by string parameters, emitting a result string.
 */
package com.solbevex.electric.main.setting.biz;

import java.util.Map;

import rx.Observable;

public interface IOperatePaymentBiz {
    Observable<String> operate(Map<String, String> map);
}

/*
 * Contract for submitting unit business hours from string parameters, emitting the reply.
 */
package com.solbevex.electric.main.node.biz;

import java.util.Map;

import rx.Observable;

public interface IOperateUnitBusinessHoursBiz {
    Observable<String> operate(Map<String, String> map);
}

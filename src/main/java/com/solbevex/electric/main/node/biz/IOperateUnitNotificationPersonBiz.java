/*
 * Contract for submitting a unit notification contact from string parameters, emitting the reply.
 */
package com.solbevex.electric.main.node.biz;

import java.util.Map;

import rx.Observable;

public interface IOperateUnitNotificationPersonBiz {
    Observable<String> operate(Map<String, String> map);

}

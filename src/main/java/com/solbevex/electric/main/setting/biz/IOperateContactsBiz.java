/*
 * Contract for a contacts operation driven by a parameter map, emitting a Contacts object.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.main.setting.entity.Contacts;

import java.util.Map;

import rx.Observable;

public interface IOperateContactsBiz {
    Observable<Contacts> operate(Map<String, Object> map);
}

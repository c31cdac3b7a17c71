/*
 * Contract for sending a reset request for a node, built from a parameter map.
 */
package com.solbevex.electric.main.node.biz;

import java.util.Map;

import rx.Observable;

public interface IResettingNodeBiz {
    Observable<String> insertData(Map<String, Object> map);
}

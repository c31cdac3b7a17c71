/*
 * Contract for adding a monitor from a map of string fields, emitting the reply.
 */
package com.solbevex.electric.main.ConnectNode.biz;

import java.util.Map;

import rx.Observable;

public interface IInsertMonitorBiz {

    Observable<String> add(Map<String,String> map);

}

/*
 * Contract for loading a history series as a list of maps from parameters.
 */
package com.solbevex.electric.main.node.biz;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetHisDataBiz {

    Observable<List<Map<String, Object>>> getData(Map<String, Object> map);
}

/*
 * Contract for loading alarm types as a list of string maps.
 */
package com.solbevex.electric.main.alarm.biz;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetAlarmTypeBiz {
    Observable<List<Map<String, String>>> getData();
}

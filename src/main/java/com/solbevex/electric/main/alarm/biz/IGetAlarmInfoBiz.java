/*
 * Contract for loading alarm records as a list, filtered by a map of optional parameters.
 */
package com.solbevex.electric.main.alarm.biz;

import com.solbevex.electric.main.alarm.entity.AlarmInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetAlarmInfoBiz {
    Observable<List<AlarmInfo>> getData(Map<String, Object> map);
}

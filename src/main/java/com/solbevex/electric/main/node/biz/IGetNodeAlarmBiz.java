/*
 * Contract for loading node alarm records from a map of filter and paging parameters.
 */
package com.solbevex.electric.main.node.biz;

import com.solbevex.electric.main.alarm.entity.AlarmInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetNodeAlarmBiz {
    Observable<List<AlarmInfo>> getData(Map<String, Object> map);
}

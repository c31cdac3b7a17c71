/*
 * Contract for loading alarm summaries as an Observable list from string parameters.
 */
package com.solbevex.electric.main.geographic.biz;

import com.solbevex.electric.main.geographic.entity.TodayAlarm;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetTodayAlarmBiz {
    Observable<List<TodayAlarm>> getData(Map<String, String> params);
}

/*
 * Contract for loading the NB alarm summary list as an RxJava Observable, filtered by a string
 * parameter map.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.NBAlarmSummary;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetNBAlarmSummaryBiz {
    /** 获取NB总报警汇总
     * @param params 筛选参数*/
    Observable<List<NBAlarmSummary>> getData(Map<String, String> params);
}

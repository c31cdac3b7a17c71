/*
 * Contract for loading the BJ100 alarm summary list as an RxJava Observable, filtered by a string
 * parameter map.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.BJ100AlarmSummary;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetBJ100AlarmSummaryBiz {
    /** 获取BJ100总报警汇总
     * @param params 筛选参数*/
    Observable<List<BJ100AlarmSummary>> getData(Map<String, String> params);
}

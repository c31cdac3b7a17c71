/*
 * Contract returning location alarm figures as an Observable map keyed by String.
 */
package com.solbevex.electric.main.statistics.biz;

import java.util.Map;

import rx.Observable;

public interface IGetLocationAlarmCountBiz {
    /** 获取百分比
     * @param params 筛选参数*/
    Observable<Map<String, Object>> getData(Map<String, String> params);
}

/*
 * Contract that loads monthly summary rows as an Observable list of MonthData, using a filter map.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.MonthData;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetGatherDataBiz {
    /** 点击获取每月汇总表数据*/
    Observable<List<MonthData>> getData(Map<String, String> params);
}

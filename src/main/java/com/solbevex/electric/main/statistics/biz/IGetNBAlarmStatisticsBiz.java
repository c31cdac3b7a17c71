/*
 * Contract that loads NB alarm statistics for a country_id passed as a String.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.NBAlarmStatistics;

import java.util.List;

import rx.Observable;

public interface IGetNBAlarmStatisticsBiz {
    Observable<List<NBAlarmStatistics>> getData(String country_id);//NB报警统计
}

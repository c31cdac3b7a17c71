/*
 * Contract that loads BJ100 alarm statistics for a country_id given as a String.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.BJ100AlarmSatistics;

import java.util.List;

import rx.Observable;

public interface IGetBj100StatisticsBiz {
    Observable<List<BJ100AlarmSatistics>> getData(String country_id);//2精灵数据报警统计
}

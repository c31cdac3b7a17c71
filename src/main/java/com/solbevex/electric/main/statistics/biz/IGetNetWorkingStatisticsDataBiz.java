/*
 * Contract for loading networked units as LocationDevInfo with no arguments; the implementation
 * supplies the login itself.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.Analysis.entity.LocationDevInfo;

import java.util.List;

import rx.Observable;

public interface IGetNetWorkingStatisticsDataBiz {
    Observable<List<LocationDevInfo>> getData();   //所有联网单位
}

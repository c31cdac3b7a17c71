/*
 * Contract that GetNBAlarmUnitBiz fulfils, giving NB alarm units for an integer date.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.NBAlarmUnit;

import java.util.List;

import rx.Observable;

public interface IGetNBAlarmUnitBiz {
    Observable<List<NBAlarmUnit>> getData(int date);//NB报警单位
}

/*
 * Contract that loads BJ100 alarm units for an integer country_id as an Observable list.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.Bj100AlarmUnit;

import java.util.List;

import rx.Observable;

public interface IGetBJ100AlarmUnitBiz {
    Observable<List<Bj100AlarmUnit>> getData(int country_id);//2精灵报警单位
}

/*
 * Package-private contract that loads BJ100 defence alarm units as an Observable list, filtered by
 * a string parameter map.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.BJ100DefenceAlarmUnit;

import java.util.List;
import java.util.Map;

import rx.Observable;

interface IGetBj100DefenceAlarmUnitBiz {

    /** 获取报警单位信息
     * @param params 筛选参数*/
    Observable<List<BJ100DefenceAlarmUnit>> getData(Map<String, String> params);
}

/*
 * Contract that GetNBNodeAlarmUnitBiz fulfils; the implementation reads node_id and date_type from
 * the map.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.NBNodeAlarmUnit;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetNBNodeAlarmUnitBiz {
    Observable<List<NBNodeAlarmUnit>> getData(Map<String,String> params);
}

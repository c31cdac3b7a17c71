/*
 * Contract for loading electric alarm rows as a list, with the query passed as a string map.
 */
package com.solbevex.electric.main.alarm.biz;

import com.solbevex.electric.main.alarm.entity.ElectricAlarmInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetElectricAlarmBiz {
    Observable<List<ElectricAlarmInfo>> getData(Map<String, String> map);
}

/*
 * Declares a today-alarm view. It can show and hide progress, report an error, supply string
 * parameters and take the resulting TodayAlarm list.
 */
package com.solbevex.electric.main.geographic.view;

import com.solbevex.electric.main.geographic.entity.TodayAlarm;

import java.util.List;
import java.util.Map;

public interface IGetTodayAlarmView {
    void showTodayAlarmProgress();

    void hideTodayAlarmProgress();

    void setTodayAlarmError(String error);

    Map<String,String> getTodayAlarmParams();

    void showTodayAlarmData(List<TodayAlarm> somedayAlarmList);
}

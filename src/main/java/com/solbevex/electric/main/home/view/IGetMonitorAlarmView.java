/*
 * Callbacks a monitor alarm screen implements: progress on/off, request parameters as a string
 * map, then an AlarmInfo list or an error message.
 */
package com.solbevex.electric.main.home.view;

import com.solbevex.electric.main.alarm.entity.AlarmInfo;

import java.util.List;
import java.util.Map;

public interface IGetMonitorAlarmView {
    void showProgress();

    void hideProgress();

    Map<String, String> getParams();

    void showData(List<AlarmInfo> list);

    void setError(String s);
}

/*
 * Callbacks for loading electrical alarms: show or hide progress, display the electrical alarm
 * list, and supply the request parameters as a map of strings.
 */
package com.solbevex.electric.main.alarm.view;

import com.solbevex.electric.main.alarm.entity.ElectricAlarmInfo;

import java.util.List;
import java.util.Map;

/**
 * 获取电气报警MVP:View
 * **/
public interface IGetElectricAlarmView {
    void showElectricProgress();

    void hideElectricProgress();

    void showElectricData(List<ElectricAlarmInfo> alarmInfos);

    Map<String, String> getElectricParams();
}

/*
 * Callbacks for loading fire smoke-sensor alarm records: show or hide progress, report an error
 * message, show the alarm list, and supply the request parameters.
 */
package com.solbevex.electric.main.alarm.view;

import com.solbevex.electric.main.alarm.entity.AlarmInfo;

import java.util.List;
import java.util.Map;

/**
 * 获取消防烟感告警信息MVP:View
 * **/
public interface IGetAlarmInfoView {

    void showProgress();

    void hideProgress();

    void setError(String msg);

    void showData(List<AlarmInfo> alarmInfos);

    Map<String,Object> getParams_2();
}

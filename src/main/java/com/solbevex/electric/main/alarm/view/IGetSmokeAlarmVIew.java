/*
 * Callbacks for loading smoke alarm records: show or hide progress, report an error message,
 * display the records, and supply the request parameters.
 */
package com.solbevex.electric.main.alarm.view;

import com.solbevex.electric.main.alarm.entity.SmokeAlarmInfo;

import java.util.List;
import java.util.Map;

/**
 * 获取烟雾报警信息MVP:View
 * **/
public interface IGetSmokeAlarmVIew {

    void showProgress();

    void hideProgress();

    void setError(String msg);

    void showData(List<SmokeAlarmInfo> smokeAlarmInfos);

    Map<String,Object> getParams();
}

/*
 * Callbacks for operating on an alarm's current state: supply the request parameters, show or hide
 * progress, report an error, and show the result message.
 */
package com.solbevex.electric.main.alarm.view;

import java.util.Map;

/**
 * 获取报警当前状态MVP:View
 * **/
public interface IGetCFS_sn_Disposal_InfoView {

    Map<String, Object> getOperateAlarmParams();

    void showOperateAlarmProgress();

    void hideOperateAlarmProgress();

    void setOperateAlarmError(String msg);

    void result(String msg);
}

package com.solbevex.electric.main.node.view;

import com.solbevex.electric.main.alarm.entity.AlarmInfo;

import java.util.List;
import java.util.Map;

/**
 * Node alarm view, with its own NodeAlarm-prefixed progress and error methods so that a screen can
 * implement it next to other views.
 */
public interface IGetNodeAlarmView {
    Map<String, Object> getNodeAlarmParams();

    void showNodeAlarmProgress();

    void hideNodeAlarmProgress();

    void setNodeAlarmError(String s);

    void showNodeAlarmData(List<AlarmInfo> list);
}

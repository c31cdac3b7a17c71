/*
 * Callbacks that receive the ordinary alarm types, each given as a string map, or signal that
 * loading them failed.
 */
package com.solbevex.electric.main.alarm.view;

import java.util.List;
import java.util.Map;

/**
 * 获取普通报警类型MVP:View
 * **/
public interface IGetAlarmTypeView {

    void showAlarmTypeData(List<Map<String,String>> types);

    void setAlarmTypeError();
}

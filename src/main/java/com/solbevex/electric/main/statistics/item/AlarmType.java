package com.solbevex.electric.main.statistics.item;

/**
 * Alarm count of one alarm type (first section of getLocationAlarmCount).
 */
public class AlarmType {
    private String alarm_code;
    private String name;
    private int num;
    private float value;

    public String getAlarm_code() {
        return alarm_code;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public float getValue() {
        return value;
    }
}

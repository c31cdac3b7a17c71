/*
 * Holds a name and two int counts. A count key missing from the reply leaves its value at 0, so it
 * can't be told apart from a real zero.
 */
package com.solbevex.electric.main.alarm.entity;

/**
 * One unit's smoke alarm and fault counts (getSmokeAlarmInfo), read by Gson.
 */
public class SmokeAlarmInfo {
    private String name;
    private int alarm_num;
    private int fault_num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAlarm_num() {
        return alarm_num;
    }

    public void setAlarm_num(int alarm_num) {
        this.alarm_num = alarm_num;
    }

    public int getFault_num() {
        return fault_num;
    }

    public void setFault_num(int fault_num) {
        this.fault_num = fault_num;
    }
}

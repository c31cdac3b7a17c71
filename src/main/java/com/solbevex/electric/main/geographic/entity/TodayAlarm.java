package com.solbevex.electric.main.geographic.entity;

/**
 * A category's alarm and device counts for one day (getTodayAlarmData / getTodayAlarmInfo), read by Gson.
 */
public class TodayAlarm {
    private String name;
    private int alarm;
    private int device;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAlarm() {
        return alarm;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }
}

/*
 * Serializable record of one monitor category: its display name, how many monitors it has, and how
 * many alarms it raised. The home page builder fills three of these with fixed values.
 */
package com.solbevex.electric.home.main.entity;

import java.io.Serializable;

public class MonitorCensus implements Serializable{

    /**
     * 监控类型
     */
    private String monitortypename;
    /**
     * 监控数量
     */
    private int monitornum;
    /**
     * 告警次数
     */
    private int alarm_num;

    public String getMonitortypename() {
        return monitortypename;
    }

    public void setMonitortypename(String monitortypename) {
        this.monitortypename = monitortypename;
    }

    public int getMonitornum() {
        return monitornum;
    }

    public void setMonitornum(int monitornum) {
        this.monitornum = monitornum;
    }

    public int getAlarm_num() {
        return alarm_num;
    }

    public void setAlarm_num(int alarm_num) {
        this.alarm_num = alarm_num;
    }

}

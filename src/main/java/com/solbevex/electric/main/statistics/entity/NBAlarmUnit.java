/*
 * Serializable holder for one monitor's state, three alarm-count fields, a ShortName and a
 * UserAutoID, all Strings that are stored and returned unchanged. Its count fields are named
 * differently from Bj100AlarmUnit's and it adds UserAutoID, so code filling one cannot reuse the
 * other's setter names.
 */
package com.solbevex.electric.main.statistics.entity;

import java.io.Serializable;

public class NBAlarmUnit implements Serializable{
    private String MonitorID;
    private String state;
    /**
     * alarm_num, cur_alarm_num and yes_alarm_num are set separately. No method keeps them
     * consistent or converts them to numbers, so a non-numeric value is stored as is.
     */
    private String alarm_num;
    private String cur_alarm_num;
    private String yes_alarm_num;

    private String ShortName;
    /**
     * An identifier kept as a String, so leading zeros and any non-digit characters survive
     * unchanged.
     */
    private String UserAutoID;
    public String getUserAutoID() {
        return UserAutoID;
    }

    public void setUserAutoID(String userAutoID) {
        UserAutoID = userAutoID;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public String getAlarm_num() {
        return alarm_num;
    }

    public void setAlarm_num(String alarm_num) {
        this.alarm_num = alarm_num;
    }



    public String getCur_alarm_num() {
        return cur_alarm_num;
    }

    public void setCur_alarm_num(String cur_alarm_num) {
        this.cur_alarm_num = cur_alarm_num;
    }

    public String getYes_alarm_num() {
        return yes_alarm_num;
    }

    public void setYes_alarm_num(String yes_alarm_num) {
        this.yes_alarm_num = yes_alarm_num;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMonitorID() {
        return MonitorID;
    }

    public void setMonitorID(String monitorID) {
        MonitorID = monitorID;
    }
}

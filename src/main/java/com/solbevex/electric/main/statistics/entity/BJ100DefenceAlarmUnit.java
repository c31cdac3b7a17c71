/*
 * Holds one unit's row from a defence-zone alarm query: monitor id, short name, address, alarm
 * count and device count, all as strings. BJ100DefenceAlarmAdapter shows short name, address,
 * dev_num and num in that order. Only MonitorID and ShortName have setters.
 */
package com.solbevex.electric.main.statistics.entity;

import java.io.Serializable;

/**
 * A unit with alarms in one BJ100 defence zone (getBJ100Defence_NoAlarmUnit); num and dev_num are integer strings.
 */
public class BJ100DefenceAlarmUnit implements Serializable {
    private String MonitorID;
    private String ShortName;
    private String address;
    private String num;
    private String dev_num;

    public String getMonitorID() {
        return MonitorID;
    }

    public void setMonitorID(String MonitorID) {
        this.MonitorID = MonitorID;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    public String getAddress() {
        return address;
    }

    public String getNum() {
        return num;
    }

    public String getDev_num() {
        return dev_num;
    }
}

/*
 * Serializable holder for one monitor's state, ShortName and address, together with num and
 * dev_num values. All are kept as Strings with no conversion or checks, and unset fields read
 * null.
 */
package com.solbevex.electric.main.statistics.entity;

import java.io.Serializable;

public class NBNodeAlarmUnit implements Serializable{
    private String MonitorID;
    private String state;
    /**
     * num and dev_num are text, so comparing them as numbers needs parsing first; "09" and "9" are
     * not equal as Strings.
     */
    private String num;
    private String dev_num;
    /**
     * Free text with no format enforced here.
     */
    private String address;

    private String ShortName;

    public String getDev_num() {
        return dev_num;
    }

    public void setDev_num(String dev_num) {
        this.dev_num = dev_num;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public String getMonitorID() {
        return MonitorID;
    }

    public void setMonitorID(String monitorID) {
        MonitorID = monitorID;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}

/*
 * Serializable holder for one monitor's state, a ShortName and three count fields. All values are
 * Strings that are stored and returned unchanged, so nothing here checks that the counts are
 * numeric or agree with one another.
 */
package com.solbevex.electric.main.statistics.entity;

import java.io.Serializable;

public class Bj100AlarmUnit implements Serializable {
    private String MonitorID;
    private String state;
    /**
     * num, cur_num and yes_num are independent Strings; no method ties num to the other two or
     * derives any of them.
     */
    private String num;
    private String cur_num;
    private String yes_num;

    private String ShortName;

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCur_num() {
        return cur_num;
    }

    public void setCur_num(String cur_num) {
        this.cur_num = cur_num;
    }

    public String getYes_num() {
        return yes_num;
    }

    public void setYes_num(String yes_num) {
        this.yes_num = yes_num;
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

/*
 * Describes one monitoring point as a HomeUserData row in the home list, adding string fields and
 * an alarm count. HomeFragment casts list rows to this type and passes the row as the "info" extra
 * to MonitorInfoActivity. For editing or unbinding it copies the id, name, type and state into the
 * node package's MonitorInfo.
 */
package com.solbevex.electric.main.home.entity;

import java.io.Serializable;

public class MonitorInfo extends HomeUserData implements Serializable {

    /**
     * 监控点id
     */
    private String monitorid;
    /**
     * 监控点名称
     */
    private String monitorname;
    /**
     * 监控点类型编码
     */
    private String monitortype;

    /**
     * 监控点类型名称
     */
    private String monitortypename;
    /**
     * HomeFragment passes this as the "shortname" extra when the monitor is edited.
     */
    private String shortname;
    /**
     * 监控归属单位编码
     */
    private String userautoid;
    private String net_state;
    private String jd;

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    private String wd;
    private String state;
    /**
     * HomeFragment opens MonitorInfoActivity at index 3 when this is above zero and at index 0
     * otherwise. So 0 and any negative value behave the same, and a value of 1 already leads to
     * index 3.
     */
    private int alarm_num;

    public String getNet_state() {
        return net_state;
    }

    public void setNet_state(String net_state) {
        this.net_state = net_state;
    }


    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }


    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getMonitorid() {
        return monitorid;
    }

    public void setMonitorid(String monitorid) {
        this.monitorid = monitorid;
    }

    public String getMonitorname() {
        return monitorname;
    }

    public void setMonitorname(String monitorname) {
        this.monitorname = monitorname;
    }

    public String getMonitortype() {
        return monitortype;
    }

    public void setMonitortype(String monitortype) {
        this.monitortype = monitortype;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMonitortypename() {
        return monitortypename;
    }

    public void setMonitortypename(String monitortypename) {
        this.monitortypename = monitortypename;
    }

    public int getAlarm_num() {
        return alarm_num;
    }

    public void setAlarm_num(int alarm_num) {
        this.alarm_num = alarm_num;
    }
}

/*
 * Holds one alarm record as plain string fields, each with a getter and setter, and is
 * Serializable so instances can go through Java serialization. HomeAlarmInfoFragment uses the
 * action to decide whether a tapped row opens the detail screen, and the serial to tell that
 * screen which alarm to show.
 */
package com.solbevex.electric.main.home.entity;

import java.io.Serializable;

public class HomeAlarmInfo implements Serializable {
    //报警时间
    private String receive_time;
    //报警信息
    private String alarm_summary;

    private String monitortypename;

    public String getMonitortypename() {
        return monitortypename;
    }

    public void setMonitortypename(String monitortypename) {
        this.monitortypename = monitortypename;
    }

    /**
     * HomeAlarmInfoFragment saves this under the shared key "sn" when the row is opened.
     */
    private String alarm_sn;
    private String monitortype;
    private String shortname;
    private String address;
    //1回路的什么报警/2什么报警
    private String node_info;
    /**
     * Must be non-null for rows shown in HomeAlarmInfoFragment, which calls equals on it; only
     * "tmp", "fire" and "false" make a tap open the detail screen.
     */
    private String action;

    public String getAlarm_sn() {
        return alarm_sn;
    }

    public void setAlarm_sn(String alarm_sn) {
        this.alarm_sn = alarm_sn;
    }

    public String getMonitortype() {
        return monitortype;
    }

    public void setMonitortype(String monitortype) {
        this.monitortype = monitortype;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getAlarm_summary() {
        return alarm_summary;
    }

    public void setAlarm_summary(String alarm_summary) {
        this.alarm_summary = alarm_summary;
    }

    public String getNode_info() {
        return node_info;
    }

    public void setNode_info(String node_info) {
        this.node_info = node_info;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}

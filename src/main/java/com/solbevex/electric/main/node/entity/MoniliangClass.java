/*
 * Mutable holder for one reading: a channel identifier, a monitor identifier, a time and a value,
 * all kept as strings exactly as set, with no parsing or checks.
 */
package com.solbevex.electric.main.node.entity;

public class MoniliangClass {
    private String ChannelID;
    private String MonitorID;
    /**
     * Stored as given; no date format is enforced, and it stays null until set.
     */
    private String rq; // 时间
    private String val; // 监控量值

    public String getMonitorID() {
        return MonitorID;
    }

    public void setMonitorID(String monitorID) {
        MonitorID = monitorID;
    }

    public String getChannelID() {

        return ChannelID;
    }

    public void setChannelID(String channelID) {
        ChannelID = channelID;
    }

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

}

/*
 * Serializable holder for one Alarm_Summary text linked to a MonitorID and Node_Num, with a String
 * Receive_time. It has the same field set as BJ100AlarmSummary but is a separate type, so
 * instances of one cannot be passed where the other is expected.
 */
package com.solbevex.electric.main.statistics.entity;

import java.io.Serializable;

public class NBAlarmSummary implements Serializable{
    private String MonitorID;
    private String Node_Num;
    private String Alarm_Summary;
    /**
     * Kept as text exactly as set, so comparing two times compares characters, not instants.
     */
    private String Receive_time;

    public String getMonitorID() {
        return MonitorID;
    }

    public void setMonitorID(String monitorID) {
        MonitorID = monitorID;
    }

    public String getAlarm_Summary() {
        return Alarm_Summary;
    }

    public void setAlarm_Summary(String alarm_Summary) {
        Alarm_Summary = alarm_Summary;
    }

    public String getNode_Num() {
        return Node_Num;
    }

    public void setNode_Num(String node_Num) {
        Node_Num = node_Num;
    }

    public String getReceive_time() {
        return Receive_time;
    }

    public void setReceive_time(String receive_time) {
        Receive_time = receive_time;
    }
}

/*
 * Serializable holder for one Alarm_Summary text tied to a MonitorID and Node_Num, with its
 * Receive_time kept as a String; it only stores the values and never parses the time.
 */
package com.solbevex.electric.main.statistics.entity;

import java.io.Serializable;

public class BJ100AlarmSummary implements Serializable{
    private String MonitorID;
    private String Node_Num;
    private String Alarm_Summary;
    /**
     * A plain String, so any time format is kept exactly as given, and ordering by it is textual.
     */
    private String Receive_time;

    public String getReceive_time() {
        return Receive_time;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment reaches the field
     * without needing this.
     */
    public void setReceive_time(String receive_time) {
        Receive_time = receive_time;
    }

    public String getMonitorID() {
        return MonitorID;
    }

    public void setMonitorID(String monitorID) {
        MonitorID = monitorID;
    }

    public String getNode_Num() {
        return Node_Num;
    }

    public void setNode_Num(String node_Num) {
        Node_Num = node_Num;
    }

    public String getAlarm_Summary() {
        return Alarm_Summary;
    }

    public void setAlarm_Summary(String alarm_Summary) {
        Alarm_Summary = alarm_Summary;
    }
}

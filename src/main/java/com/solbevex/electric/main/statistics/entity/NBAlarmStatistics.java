/*
 * Serializable holder for one node's alarm totals, identified by Node_Id with a Node_Name label.
 * The three counts are Strings set independently, so nothing relates all_alarm_num to
 * cur_alarm_num or yes_alarm_num.
 */
package com.solbevex.electric.main.statistics.entity;

import java.io.Serializable;

public class NBAlarmStatistics implements Serializable {
    /**
     * The capitalised field names differ from the setter parameters only in case, which is why the
     * setters assign them without this.
     */
    private String Node_Id;
    private String cur_alarm_num;
    private String yes_alarm_num;
    private String all_alarm_num;

    /**
     * Declared apart from the counts but handled the same way: null until setNode_Name is called.
     */
    private String Node_Name;

    public String getNode_Name() {
        return Node_Name;
    }

    public void setNode_Name(String node_Name) {
        Node_Name = node_Name;
    }

    public String getNode_Id() {
        return Node_Id;
    }

    public void setNode_Id(String node_Id) {
        Node_Id = node_Id;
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

    public String getAll_alarm_num() {
        return all_alarm_num;
    }

    public void setAll_alarm_num(String all_alarm_num) {
        this.all_alarm_num = all_alarm_num;
    }
}

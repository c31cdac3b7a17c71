/*
 * Plain serializable holder keyed by defence_no with three alarm-count fields. All four fields are
 * Strings, and the class only stores and returns them, with no checking or converting.
 */
package com.solbevex.electric.main.statistics.entity;

import java.io.Serializable;

public class BJ100AlarmSatistics implements Serializable {
    private String defence_no;
    /**
     * Counts are stored as text, so an unset count is null rather than 0, and sorting by it
     * compares characters, which puts "10" before "9".
     */
    private String alarm_num;
    private String cur_alarm_num;
    private String yes_alarm_num;

    public String getDefence_no() {
        return defence_no;
    }

    public void setDefence_no(String defence_no) {
        this.defence_no = defence_no;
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
}

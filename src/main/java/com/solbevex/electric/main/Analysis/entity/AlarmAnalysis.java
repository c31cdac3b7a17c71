/*
 * Holds one row of the alarm analysis reply: a date string plus ten integer counts, each with a
 * plain getter and setter. GetAnalysisDataBiz fills it with Gson, whose default policy matches
 * JSON keys to these exact field names, so renaming a field stops it being filled. Any key absent
 * from a row leaves its int at 0 and date at null.
 */
package com.solbevex.electric.main.Analysis.entity;

public class AlarmAnalysis {
    private int yy_num;
    private int yw_num;
    private int alarm_num;
    private int fault_num;
    private int ld_num;
    private int wd_num;
    private int dl_num;
    /**
     * The fragment calls toString on this value in the single-series charts, so for those layouts
     * every row must carry a date.
     */
    private String date;
    private int dian_num;
    private int rq_num;
    private int gy_num;

    public int getYy_num() {
        return yy_num;
    }

    public void setYy_num(int yy_num) {
        this.yy_num = yy_num;
    }

    public int getYw_num() {
        return yw_num;
    }

    public void setYw_num(int yw_num) {
        this.yw_num = yw_num;
    }

    public int getAlarm_num() {
        return alarm_num;
    }

    public void setAlarm_num(int alarm_num) {
        this.alarm_num = alarm_num;
    }

    public int getFault_num() {
        return fault_num;
    }

    public void setFault_num(int fault_num) {
        this.fault_num = fault_num;
    }

    public int getLd_num() {
        return ld_num;
    }

    public void setLd_num(int ld_num) {
        this.ld_num = ld_num;
    }

    public int getWd_num() {
        return wd_num;
    }

    public void setWd_num(int wd_num) {
        this.wd_num = wd_num;
    }

    public int getDl_num() {
        return dl_num;
    }

    public void setDl_num(int dl_num) {
        this.dl_num = dl_num;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDian_num() {
        return dian_num;
    }

    public void setDian_num(int dian_num) {
        this.dian_num = dian_num;
    }

    public int getRq_num() {
        return rq_num;
    }

    public void setRq_num(int rq_num) {
        this.rq_num = rq_num;
    }

    public int getGy_num() {
        return gy_num;
    }

    public void setGy_num(int gy_num) {
        this.gy_num = gy_num;
    }
}

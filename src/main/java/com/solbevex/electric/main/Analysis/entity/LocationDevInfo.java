/*
 * Serializable holder for one userstreet string plus eleven integer counts, each exposed through a
 * plain getter and setter listed in a different order from the fields. Every count starts at 0 and
 * userstreet starts at null until set. No serialVersionUID is declared, so Java derives one from
 * the class shape. Adding, removing or retyping a field changes that value, and instances
 * serialized before the change then fail to deserialize.
 */
package com.solbevex.electric.main.Analysis.entity;

import java.io.Serializable;

public class LocationDevInfo implements Serializable {
    private String userstreet;
    private int monitornum;
    private int sbnum;
    private int nodenum;
    private int diannum;
    private int ranqinum;
    private int shuinum;
    private int yangannum;
    /**
     * ld_num, dl_num and wd_num share names with fields of AlarmAnalysis but are separate fields;
     * nothing in this class links the two.
     */
    private int eq_num;
    private int ld_num;
    private int dl_num;
    private int wd_num;

    public int getYangannum() {
        return yangannum;
    }

    public void setYangannum(int yangannum) {
        this.yangannum = yangannum;
    }

    public int getShuinum() {
        return shuinum;
    }

    public void setShuinum(int shuinum) {
        this.shuinum = shuinum;
    }

    public int getEq_num() {
        return eq_num;
    }

    public void setEq_num(int eq_num) {
        this.eq_num = eq_num;
    }

    public int getLd_num() {
        return ld_num;
    }

    public void setLd_num(int ld_num) {
        this.ld_num = ld_num;
    }

    public int getDl_num() {
        return dl_num;
    }

    public void setDl_num(int dl_num) {
        this.dl_num = dl_num;
    }

    public int getWd_num() {
        return wd_num;
    }

    public void setWd_num(int wd_num) {
        this.wd_num = wd_num;
    }

    public String getUserstreet() {
        return userstreet;
    }

    public void setUserstreet(String userstreet) {
        this.userstreet = userstreet;
    }

    public int getMonitornum() {
        return monitornum;
    }

    public void setMonitornum(int monitornum) {
        this.monitornum = monitornum;
    }

    public int getSbnum() {
        return sbnum;
    }

    public void setSbnum(int sbnum) {
        this.sbnum = sbnum;
    }

    public int getNodenum() {
        return nodenum;
    }

    public void setNodenum(int nodenum) {
        this.nodenum = nodenum;
    }

    public int getDiannum() {
        return diannum;
    }

    public void setDiannum(int diannum) {
        this.diannum = diannum;
    }

    public int getRanqinum() {
        return ranqinum;
    }

    public void setRanqinum(int ranqinum) {
        this.ranqinum = ranqinum;
    }
}

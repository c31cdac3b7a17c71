/*
 * Serializable holder of four integer counts grouped under a userStreet value. Because the counts
 * are ints that default to 0, an unset count cannot be told apart from a real zero.
 */
package com.solbevex.electric.main.statistics.entity;

import java.io.Serializable;

public class ElectricAlarm implements Serializable{
    /**
     * Being ints, the counts accept any value in int range, negatives included; nothing here
     * range-checks them.
     */
    private int wd_num;
    private int ld_num;
    private int dl_num;
    private int eq_num;
    /**
     * The only String field, null until set, unlike the int counts.
     */
    private String userStreet;

    public int getEq_num() {
        return eq_num;
    }

    public void setEq_num(int eq_num) {
        this.eq_num = eq_num;
    }

    public String getUserStreet() {
        return userStreet;
    }

    public void setUserStreet(String userStreet) {
        this.userStreet = userStreet;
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
}

/*
 * Serializable bean that Gson fills from the street unit reply, one object per array element. Gson
 * matches JSON keys to these field names exactly, so each field name must match the server's key.
 * A key missing from the JSON leaves its int count at 0 and its String at null. Serializable lets
 * instances be stored in Intent extras or Bundles.
 */
package com.solbevex.electric.main.geographic.entity;

import java.io.Serializable;

/**
 * @describe：今日报警：街道单位信息
 */

public class StreetUnitInfo implements Serializable {
    private int dl_num;                                 // 电流报警数量
    private int eq_num;                                 // 极限报警数量
    private int wd_num;                                 // 温度报警数量
    private int ld_num;                                 // 漏电报警数量
    private String address;                           // 单位地址
    private String userautoid;                         // 用户自增ID
    private String shortname;                          // 单位名称
    private String firechief;                          // 消防负责人
    private String chieftel;                           // 消防负责人电话

    /**
     * A no-argument constructor Gson can use to create instances before setting the fields.
     */
    public StreetUnitInfo() {
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFirechief() {
        return firechief;
    }

    public void setFirechief(String firechief) {
        this.firechief = firechief;
    }

    public String getChieftel() {
        return chieftel;
    }

    public void setChieftel(String chieftel) {
        this.chieftel = chieftel;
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

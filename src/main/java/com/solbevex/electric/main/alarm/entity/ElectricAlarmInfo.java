/*
 * Gson fills the fields by reflection, which is why userautoid, jd, wd, address, firechief and
 * chieftel work with getters alone. A key missing from the reply leaves its int count at 0 and its
 * string at null.
 */
package com.solbevex.electric.main.alarm.entity;

/**
 * One unit's electric alarm totals for a day (getElectricAlarmInfo), read by Gson.
 */
public class ElectricAlarmInfo {
    private String name;
    /**
     * The four int counts have no null state, so an absent value and a real zero both read as 0.
     */
    private int ld;
    private int wendu;
    private int dl;
    private int dy;
    /**
     * Identifier and location strings are kept as received; nothing here converts them to numbers.
     */
    private String userautoid;
    private String jd;
    private String wd;
    private String address;
    private String firechief;
    private String chieftel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLd() {
        return ld;
    }

    public void setLd(int ld) {
        this.ld = ld;
    }

    public int getWendu() {
        return wendu;
    }

    public void setWendu(int wendu) {
        this.wendu = wendu;
    }

    public int getDl() {
        return dl;
    }

    public void setDl(int dl) {
        this.dl = dl;
    }

    public int getDy() {
        return dy;
    }

    public void setDy(int dy) {
        this.dy = dy;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public String getJd() {
        return jd;
    }

    public String getWd() {
        return wd;
    }

    public String getAddress() {
        return address;
    }

    public String getFirechief() {
        return firechief;
    }

    public String getChieftel() {
        return chieftel;
    }
}

/*
 * Holds location summary data as a serializable bean with plain accessors and no validation. Text
 * fields start as null, while the counter fields are int and duty and wb_precent are float, so
 * these start at 0. No value is derived here; each getter returns only what its setter last
 * stored.
 */
package com.solbevex.electric.main.alarm.entity;

import java.io.Serializable;

public class LocationInfo implements Serializable {

    /**
     * String fields accept null and any text; the setters store them as given.
     */
    private String address;
    private String firechief;
    private String chieftel;
    private String userautoid;
    private String location_simple;
    private String location;
    /**
     * The int counters default to 0, so a record whose counters were never set cannot be told
     * apart from one whose counts really are 0. The setters accept negative values as well.
     */
    private int unit;
    private int monitor;
    /**
     * Both float fields default to 0.0 and are stored without rounding or range checks, so a value
     * such as 1.5 is kept exactly as it was passed in.
     */
    private float duty;
    private float wb_precent;
    private int fire_tmp;
    private int fire;
    private int wb;
    private int danger;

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

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getLocation_simple() {
        return location_simple;
    }

    public void setLocation_simple(String location_simple) {
        this.location_simple = location_simple;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getMonitor() {
        return monitor;
    }

    public void setMonitor(int monitor) {
        this.monitor = monitor;
    }

    public float getDuty() {
        return duty;
    }

    public void setDuty(float duty) {
        this.duty = duty;
    }

    public float getWb_precent() {
        return wb_precent;
    }

    public void setWb_precent(float wb_precent) {
        this.wb_precent = wb_precent;
    }

    public int getFire_tmp() {
        return fire_tmp;
    }

    public void setFire_tmp(int fire_tmp) {
        this.fire_tmp = fire_tmp;
    }

    public int getFire() {
        return fire;
    }

    public void setFire(int fire) {
        this.fire = fire;
    }

    public int getWb() {
        return wb;
    }

    public void setWb(int wb) {
        this.wb = wb;
    }

    public int getDanger() {
        return danger;
    }

    public void setDanger(int danger) {
        this.danger = danger;
    }
}

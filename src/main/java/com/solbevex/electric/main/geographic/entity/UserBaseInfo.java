/*
 * Holds thirteen string fields of one unit, each with a getter and a setter and no checks. Being
 * Serializable lets a whole instance travel through Java serialization, for example as an Intent
 * extra or in a Bundle. Every field is a String, so none of them stands in the way of that.
 */
package com.solbevex.electric.main.geographic.entity;

import java.io.Serializable;

/**
 * A unit on the map (getUserBaseInfo "unit"), also a row of the local UserBaseInfo table.
 */
public class UserBaseInfo implements Serializable {
    /**
     * userid and userautoid are two separate identifiers; neither is derived from the other here.
     */
    private String userid;
    private String shortName;
    private String userautoid;
    private String contact;
    private String contact_tel;
    private String address;
    private String jd;
    private String wd;
    /**
     * Both dates are stored as text in whatever format the source gave. Comparing them as strings
     * only orders them correctly when the format is fixed-width, such as yyyy-MM-dd.
     */
    private String signdate;
    private String enddate;
    /**
     * A count kept as a String, so it must be parsed before use. Integer.parseInt("12") gives 12,
     * while a null or non-numeric value throws NumberFormatException.
     */
    private String devicecount;
    private String location;
    private String userStreet;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getSigndate() {
        return signdate;
    }

    public void setSigndate(String signdate) {
        this.signdate = signdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getDevicecount() {
        return devicecount;
    }

    public void setDevicecount(String devicecount) {
        this.devicecount = devicecount;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUserStreet() {
        return userStreet;
    }

    public void setUserStreet(String userStreet) {
        this.userStreet = userStreet;
    }
}

/*
 * Serializable data holder for one alarm unit: contact details, address, short name, a device
 * count, an alarm number and a picture file name. Each field has a plain getter and setter with no
 * checks, so values are kept exactly as set.
 */
package com.solbevex.electric.main.statistics.item;

import java.io.Serializable;

public class AlarmUnit implements Serializable {
    private String contact;
    private String address;
    /**
     * Held as text, unlike num, so any arithmetic on it needs parsing first.
     */
    private String devicecount;
    private String userautoid;
    private String shortname;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int num;
    private String contact_tel;

    /**
     * Only the file name is stored; nothing here loads the picture.
     */
    private String picfilename;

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

    public String getDevicecount() {
        return devicecount;
    }

    public void setDevicecount(String devicecount) {
        this.devicecount = devicecount;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }


    public String getPicfilename() {
        return picfilename;
    }

    public void setPicfilename(String picfilename) {
        this.picfilename = picfilename;
    }
}

/*
 * Carries one fire-fighting device as String fields with getters and setters, and is serializable
 * so a screen can pass it as the fragment argument "rfid". sbcode is its key: CheckRecordFragment
 * sends it under ck_uid, the same key checkpoints use, to fetch the device's inspection records.
 * EquipDetailFragment prints twelve of its fields with Chinese labels. sbaddr, sbjd, sbwd,
 * sbunitcode and sbstatus are not printed, and sbstatus has only a setter.
 */
package com.solbevex.electric.main.patrol.entity;

import java.io.Serializable;

/**
 * A fire-fighting device (消防设施) with its NFC code sbcode; fields are the columns of table CFS_RFID_SB and the keys of the server JSON.
 */
public class CFS_RFID_SB implements Serializable {
    /**
     * When a device is given, CheckRecordFragment uses this value in place of a checkpoint uid as
     * the record query key.
     */
    private String sbcode;
    private String sbname;
    /**
     * The detail page shows this under 所属系统 and sblx under 设备类型, so the two are not
     * interchangeable.
     */
    private String sbtype;
    private String sblx;
    /**
     * Kept as text, so the count is never checked as a number here.
     */
    private String sbnum;
    private String sbunitcode;
    /**
     * Shown as 所属建筑; sbunitcode is not displayed.
     */
    private String sbunitname;
    private String sblc;
    private String sbpinpai;
    private String sbcj;
    /**
     * Stored as text, and nothing here parses these dates, so the detail page shows whatever form
     * they arrived in.
     */
    private String sbccdate;
    private String sbbfdate;
    /**
     * sblxr and sblxdh appear as 联系人 and 联系电话 on the detail page.
     */
    private String sblxr;
    private String sblxdh;
    private String sbaddr;
    private String sbjd;
    private String sbwd;
    /**
     * Has only a setter, so no screen here reads it.
     */
    private String sbstatus;

    public String getSbcode() {
        return sbcode;
    }

    public void setSbcode(String sbcode) {
        this.sbcode = sbcode;
    }

    public String getSbname() {
        return sbname;
    }

    public void setSbname(String sbname) {
        this.sbname = sbname;
    }

    public String getSbtype() {
        return sbtype;
    }

    public void setSbtype(String sbtype) {
        this.sbtype = sbtype;
    }

    public String getSblx() {
        return sblx;
    }

    public void setSblx(String sblx) {
        this.sblx = sblx;
    }

    public String getSbnum() {
        return sbnum;
    }

    public void setSbnum(String sbnum) {
        this.sbnum = sbnum;
    }

    public String getSbunitcode() {
        return sbunitcode;
    }

    public void setSbunitcode(String sbunitcode) {
        this.sbunitcode = sbunitcode;
    }

    public String getSbunitname() {
        return sbunitname;
    }

    public void setSbunitname(String sbunitname) {
        this.sbunitname = sbunitname;
    }

    public String getSblc() {
        return sblc;
    }

    public void setSblc(String sblc) {
        this.sblc = sblc;
    }

    public String getSbpinpai() {
        return sbpinpai;
    }

    public void setSbpinpai(String sbpinpai) {
        this.sbpinpai = sbpinpai;
    }

    public String getSbcj() {
        return sbcj;
    }

    public void setSbcj(String sbcj) {
        this.sbcj = sbcj;
    }

    public String getSbccdate() {
        return sbccdate;
    }

    public void setSbccdate(String sbccdate) {
        this.sbccdate = sbccdate;
    }

    public String getSbbfdate() {
        return sbbfdate;
    }

    public void setSbbfdate(String sbbfdate) {
        this.sbbfdate = sbbfdate;
    }

    public String getSblxr() {
        return sblxr;
    }

    public void setSblxr(String sblxr) {
        this.sblxr = sblxr;
    }

    public String getSblxdh() {
        return sblxdh;
    }

    public void setSblxdh(String sblxdh) {
        this.sblxdh = sblxdh;
    }

    public String getSbaddr() {
        return sbaddr;
    }

    public void setSbaddr(String sbaddr) {
        this.sbaddr = sbaddr;
    }

    public String getSbjd() {
        return sbjd;
    }

    public void setSbjd(String sbjd) {
        this.sbjd = sbjd;
    }

    public String getSbwd() {
        return sbwd;
    }

    public void setSbwd(String sbwd) {
        this.sbwd = sbwd;
    }

    public void setSbstatus(String sbstatus) {
        this.sbstatus = sbstatus;
    }
}

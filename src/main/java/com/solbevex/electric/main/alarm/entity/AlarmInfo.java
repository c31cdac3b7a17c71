/*
 * Holds one alarm record as a serializable bean whose fields are set and read only through plain
 * getters and setters, with no checks or conversion. Every field is a String that starts as null,
 * so callers must handle null and parse any numeric or time text themselves. Because the class
 * uses Java's default serial form, adding, removing or renaming fields changes what stored or
 * transmitted copies must match.
 */
package com.solbevex.electric.main.alarm.entity;

import java.io.Serializable;

/**
 * 描述:报警相关信息。
 */
public class AlarmInfo implements Serializable {

    /**
     * This first group of fields is read and written as text even where the values look numeric,
     * such as devCount or jd and wd. A value like "3" for devCount stays the string "3" and is
     * never parsed here.
     */
    private String alarm_code;
    private String monitortype;
    private String monitortypename;
    private String alarm_time;
    private String devCount;
    private String action;
    private String jd;
    private String wd;
    private String FireChief;
    private String ChiefTel;
    private String disposal_info;
    private String node_info; //点位信息
    private String address;
    private String centername;

    /**
     * The second group follows the same rules: plain strings, null until set, with no link checked
     * between them and the first group.
     */
    private String alarm_sn;
    private String userautoid;
    private String monitorid;
    private String shortname;
    private String monitorname;
    private String alarm_summary;
    private String node_num;
    private String happen_time;
    private String receive_time;
    private String message;
    private String picfilename;
    /**
     * Both marks are kept as text; any arithmetic on them needs the caller to parse them and to
     * deal with null or non-numeric values.
     */
    private String mark_x;
    private String mark_y;

    public String getAlarm_code() {
        return alarm_code;
    }

    public void setAlarm_code(String alarm_code) {
        this.alarm_code = alarm_code;
    }

    public String getMonitortype() {
        return monitortype;
    }

    public void setMonitortype(String monitortype) {
        this.monitortype = monitortype;
    }

    public String getMonitortypename() {
        return monitortypename;
    }

    public void setMonitortypename(String monitortypename) {
        this.monitortypename = monitortypename;
    }

    public String getAlarm_time() {
        return alarm_time;
    }

    public void setAlarm_time(String alarm_time) {
        this.alarm_time = alarm_time;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Returns the count exactly as it was stored, so "10" and "9" compare as text and "10" sorts
     * before "9".
     */
    public String getDevCount() {
        return devCount;
    }

    public void setDevCount(String devCount) {
        this.devCount = devCount;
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

    public String getFireChief() {
        return FireChief;
    }

    /**
     * The field name begins with a capital letter while the parameter does not, so the assignment
     * needs no "this." qualifier; the same holds for setChiefTel.
     */
    public void setFireChief(String fireChief) {
        FireChief = fireChief;
    }

    public String getChiefTel() {
        return ChiefTel;
    }

    public void setChiefTel(String chiefTel) {
        ChiefTel = chiefTel;
    }

    public String getDisposal_info() {
        return disposal_info;
    }

    public void setDisposal_info(String disposal_info) {
        this.disposal_info = disposal_info;
    }

    public String getNode_info() {
        return node_info;
    }

    public void setNode_info(String node_info) {
        this.node_info = node_info;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCentername() {
        return centername;
    }

    public void setCentername(String centername) {
        this.centername = centername;
    }

    public String getAlarm_sn() {
        return alarm_sn;
    }

    public void setAlarm_sn(String alarm_sn) {
        this.alarm_sn = alarm_sn;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getMonitorid() {
        return monitorid;
    }

    public void setMonitorid(String monitorid) {
        this.monitorid = monitorid;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getMonitorname() {
        return monitorname;
    }

    public void setMonitorname(String monitorname) {
        this.monitorname = monitorname;
    }

    public String getAlarm_summary() {
        return alarm_summary;
    }

    public void setAlarm_summary(String alarm_summary) {
        this.alarm_summary = alarm_summary;
    }

    public String getNode_num() {
        return node_num;
    }

    public void setNode_num(String node_num) {
        this.node_num = node_num;
    }

    /**
     * Times are kept as strings, so any ordering of happen_time against receive_time is textual
     * unless the caller parses them first.
     */
    public String getHappen_time() {
        return happen_time;
    }

    public void setHappen_time(String happen_time) {
        this.happen_time = happen_time;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPicfilename() {
        return picfilename;
    }

    public void setPicfilename(String picfilename) {
        this.picfilename = picfilename;
    }

    public String getMark_x() {
        return mark_x;
    }

    public void setMark_x(String mark_x) {
        this.mark_x = mark_x;
    }

    public String getMark_y() {
        return mark_y;
    }

    public void setMark_y(String mark_y) {
        this.mark_y = mark_y;
    }
}

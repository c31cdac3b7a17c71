/*
 * Plain Serializable holder for a monitor's name, short name, owning user id, monitor id and
 * monitor type name. UserBaseInfo keeps a list of these in its mlist field.
 */
package com.solbevex.electric.main.setting.entity;

import java.io.Serializable;

public class MonitorInfo implements Serializable{
    private String monitorName;

    private String shortname;

    private String userautoid;

    private String monitorid;

    private String monitortype_name;

    public String getMonitorName() {
        return monitorName;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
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

    public String getMonitorid() {
        return monitorid;
    }

    public void setMonitorid(String monitorid) {
        this.monitorid = monitorid;
    }

    public String getMonitortype_name() {
        return monitortype_name;
    }

    public void setMonitortype_name(String monitortype_name) {
        this.monitortype_name = monitortype_name;
    }

    /**
     * This is a second accessor pair for the same monitorName field, spelled with a lowercase n.
     * Both pairs read and write that one field, so a value set through either pair is seen by
     * both.
     */
    public String getMonitorname(){
        return this.monitorName;
    }

    public void setMonitorname(String value){
        this.monitorName = value;
    }
}

/*
 * Carries one monitor's status record: identity, connection state, owning unit, its contact and
 * the sign and end dates, all as strings. MonitorOnlineAdapter reads only monitorname,
 * companySname and state. The class has no setters, so callers can only read its values.
 */
package com.solbevex.electric.main.statistics.entity;

/**
 * A monitor and its connection state (getMonitorStatus): "0" connected, "1" disconnected, 未到营业时间 or 未开业.
 */
public class MonitorOnline {
    private String monitorid;
    private String monitorname;
    /**
     * Compare state as a string: "0" and "1" are codes, while the other values are whole words.
     */
    private String state;
    private String userautoid;
    private String address;
    private String companySname;
    private String contact;
    private String contact_tel;
    private String signdate;
    private String enddate;

    public String getMonitorid() {
        return monitorid;
    }

    public String getMonitorname() {
        return monitorname;
    }

    public String getState() {
        return state;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanySname() {
        return companySname;
    }

    public String getContact() {
        return contact;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public String getSigndate() {
        return signdate;
    }

    public String getEnddate() {
        return enddate;
    }
}

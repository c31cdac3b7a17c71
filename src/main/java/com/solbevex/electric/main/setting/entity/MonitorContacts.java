package com.solbevex.electric.main.setting.entity;

/**
 * A monitor of a unit and the contact it is linked to; an empty contacts_id means not linked.
 */
public class MonitorContacts {
    private String monitorid;
    private String monitorName;
    private String contacts_id;

    public String getMonitorid() {
        return monitorid;
    }

    public void setMonitorid(String monitorid) {
        this.monitorid = monitorid;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public String getContacts_id() {
        return contacts_id;
    }

    public void setContacts_id(String contacts_id) {
        this.contacts_id = contacts_id;
    }
}

/*
 * Plain Serializable holder of four strings for a monitor's id, name, address and state, each read
 * and written through a matching getter and setter; nothing here checks or converts the values.
 */
package com.solbevex.electric.main.home.entity;

import java.io.Serializable;

public class PlaceMonitorInfo implements Serializable{

    private String monitorName;
    private String monitorid;
    private String monitorAddress;
    /**
     * Free-form text; no set of allowed states is enforced here.
     */
    private String monitorState;

    public String getMonitorid() {
        return monitorid;
    }

    public void setMonitorid(String monitorid) {
        this.monitorid = monitorid;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public String getMonitorAddress() {
        return monitorAddress;
    }

    public void setMonitorAddress(String monitorAddress) {
        this.monitorAddress = monitorAddress;
    }

    public String getMonitorState() {
        return monitorState;
    }

    public void setMonitorState(String monitorState) {
        this.monitorState = monitorState;
    }
}

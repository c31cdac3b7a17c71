/*
 * Holds one node record as a serializable bean of eight String fields with plain getters and
 * setters. Each field starts as null and is stored exactly as set, with no parsing of the mark
 * values or file names.
 */
package com.solbevex.electric.main.alarm.entity;

import java.io.Serializable;

public class nodeinfo implements Serializable {
    /**
     * The field names begin with capital letters and differ from their setter parameters, so every
     * setter assigns without "this."; renaming a parameter to match its field would make the
     * assignment write the parameter to itself.
     */
    private String Node_id;
    private String MonitorID;
    private String Node_Name;
    private String Node_Info;
    private String Mark_X;
    private String Mark_Y;
    private String PicFileName;
    private String PicName;

    public String getNode_id() {
        return Node_id;
    }

    public void setNode_id(String node_id) {
        Node_id = node_id;
    }

    public String getMonitorID() {
        return MonitorID;
    }

    public void setMonitorID(String monitorID) {
        MonitorID = monitorID;
    }

    public String getNode_Name() {
        return Node_Name;
    }

    public void setNode_Name(String nodeName) {
        Node_Name = nodeName;
    }

    public String getNode_Info() {
        return Node_Info;
    }

    public void setNode_Info(String nodeInfo) {
        Node_Info = nodeInfo;
    }

    public String getMark_X() {
        return Mark_X;
    }

    public void setMark_X(String markX) {
        Mark_X = markX;
    }

    public String getMark_Y() {
        return Mark_Y;
    }

    public void setMark_Y(String markY) {
        Mark_Y = markY;
    }

    public String getPicFileName() {
        return PicFileName;
    }

    public void setPicFileName(String picFileName) {
        PicFileName = picFileName;
    }

    public String getPicName() {
        return PicName;
    }

    public void setPicName(String picName) {
        PicName = picName;
    }
}

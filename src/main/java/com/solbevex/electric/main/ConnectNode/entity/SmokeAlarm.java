/*
 * Holds a node record and the settings of a single channel in one flat object. It carries
 * identifiers, a mode, subsystem and node descriptors, a marker position and an image file name,
 * plus the channel's category, name, four bounds and unit. Unlike InsertNode, it has no channel
 * list, user id, channel id or per-channel subsystem, so each instance describes one channel.
 * Every value is a String that is stored and returned without parsing, and Serializable lets an
 * instance travel through Java serialization.
 */
package com.solbevex.electric.main.ConnectNode.entity;

import java.io.Serializable;

public class SmokeAlarm implements Serializable {
    private String monitorid;
    private String categoryid;

    /**
     * Mode is free text, and this class defines no allowed values for it.
     */
    private String mode;
    private String subsystype;
    private String subsysname;
    private String node_type;
    private String node_name;
    /**
     * The class does not enforce uniqueness of node_id.
     */
    private String node_id;


    private String node_info;
    /**
     * Marker coordinates are text, not numbers, so callers must parse them if they need
     * arithmetic.
     */
    private String mark_x;
    private String mark_y;
    private String picfilename;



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

    public String getNode_info() {
        return node_info;
    }

    public void setNode_info(String node_info) {
        this.node_info = node_info;
    }

    public String getPicfilename() {
        return picfilename;
    }

    public void setPicfilename(String picfilename) {
        this.picfilename = picfilename;
    }

    public String getMonitorid() {
        return monitorid;
    }

    public void setMonitorid(String monitorid) {
        this.monitorid = monitorid;
    }

    /**
     * These channel fields are declared mid-class but are ordinary members of the same record,
     * reached only through the accessors below.
     */
    private String channelname;
    /**
     * The bounds are independent strings, and nothing here compares them or checks their order.
     */
    private String upperbound;
    private String lowerbound;
    private String maxbound;
    private String minbound;
    private String mnlunit;

    public String getMnlunit() {
        return mnlunit;
    }

    public void setMnlunit(String mnlunit) {
        this.mnlunit = mnlunit;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getChannelname() {
        return channelname;
    }

    public void setChannelname(String channelname) {
        this.channelname = channelname;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSubsystype() {
        return subsystype;
    }

    public void setSubsystype(String subsystype) {
        this.subsystype = subsystype;
    }

    public String getSubsysname() {
        return subsysname;
    }

    public void setSubsysname(String subsysname) {
        this.subsysname = subsysname;
    }

    public String getNode_type() {
        return node_type;
    }

    public void setNode_type(String node_type) {
        this.node_type = node_type;
    }

    public String getNode_name() {
        return node_name;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }

    public String getNode_id() {
        return node_id;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public String getUpperbound() {
        return upperbound;
    }

    public void setUpperbound(String upperbound) {
        this.upperbound = upperbound;
    }

    public String getLowerbound() {
        return lowerbound;
    }

    public void setLowerbound(String lowerbound) {
        this.lowerbound = lowerbound;
    }

    public String getMaxbound() {
        return maxbound;
    }

    public void setMaxbound(String maxbound) {
        this.maxbound = maxbound;
    }

    public String getMinbound() {
        return minbound;
    }

    public void setMinbound(String minbound) {
        this.minbound = minbound;
    }
}

/*
 * Holds one node record: identifiers tying it to a monitor and a user, its subsystem, type, name
 * and info text, a marker position, an image file name, and a list of per-channel settings. Every
 * value, coordinates and bounds included, is kept as a String, and the class only stores and
 * returns values without parsing or validating them. Serializable lets an instance and its channel
 * list go through Java serialization, provided the list implementation is itself serializable.
 */
package com.solbevex.electric.main.ConnectNode.entity;

import java.io.Serializable;
import java.util.List;

public class InsertNode implements Serializable {

    private String monitorid;
    private String userautoid;
    private String subsystype;
    private String subsysname;
    private String node_id;
    private String node_name;
    private String node_type;
    private String node_info;
    /**
     * Marker coordinates are text, and no numeric format is enforced here.
     */
    private String mark_x;
    private String mark_y;
    /**
     * Only a file name is stored; no path or existence check happens here.
     */
    private String picfilename;
    /**
     * A new InsertNode holds null here until setInfos is called.
     */
    private List<ChannelInfo> infos;

    /**
     * Because ChannelInfo is a non-static inner class, each instance keeps a hidden reference to
     * an enclosing InsertNode and must be created as outer.new ChannelInfo(). Serializing a
     * ChannelInfo therefore also serializes that enclosing node.
     */
    public class ChannelInfo implements Serializable {

        private String subsys;
        private String categoryid;
        private String channelid;
        private String channelname;
        /**
         * The four bounds are independent strings that this class never parses or compares. Any
         * ordering between them is left to the code that fills them.
         */
        private String lowerbound;
        private String upperbound;
        private String maxbound;
        private String minbound;
        private String mnlunit;

        public String getSubsys() {
            return subsys;
        }

        public void setSubsys(String subsys) {
            this.subsys = subsys;
        }

        public String getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
        }

        public String getChannelid() {
            return channelid;
        }

        public void setChannelid(String channelid) {
            this.channelid = channelid;
        }

        public String getChannelname() {
            return channelname;
        }

        public void setChannelname(String channelname) {
            this.channelname = channelname;
        }

        public String getLowerbound() {
            return lowerbound;
        }

        public void setLowerbound(String lowerbound) {
            this.lowerbound = lowerbound;
        }

        public String getUpperbound() {
            return upperbound;
        }

        public void setUpperbound(String upperbound) {
            this.upperbound = upperbound;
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

        public String getMnlunit() {
            return mnlunit;
        }

        public void setMnlunit(String mnlunit) {
            this.mnlunit = mnlunit;
        }
    }



    public String getMonitorid() {
        return monitorid;
    }

    public void setMonitorid(String monitorid) {
        this.monitorid = monitorid;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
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

    public String getPicfilename() {
        return picfilename;
    }

    public void setPicfilename(String picfilename) {
        this.picfilename = picfilename;
    }

    public String getNode_id() {
        return node_id;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public String getNode_name() {
        return node_name;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }

    public String getNode_type() {
        return node_type;
    }

    public void setNode_type(String node_type) {
        this.node_type = node_type;
    }

    public String getNode_info() {
        return node_info;
    }

    public void setNode_info(String node_info) {
        this.node_info = node_info;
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

    /**
     * Returns the stored list itself, so changes made through it alter this node's channels.
     */
    public List<ChannelInfo> getInfos() {
        return infos;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list show up
     * here.
     */
    public void setInfos(List<ChannelInfo> infos) {
        this.infos = infos;
    }
}

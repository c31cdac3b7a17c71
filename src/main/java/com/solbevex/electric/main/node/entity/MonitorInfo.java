/*
 * Serializable holder for one monitor: its id, name, type, type name and state as strings, plus
 * two lists of per-node entries built from the inner classes NodeState and NodeAlarm. The list
 * setters store the reference they receive, so a caller that later changes that list changes what
 * the getters return.
 */
package com.solbevex.electric.main.node.entity;

import java.io.Serializable;
import java.util.List;

public class MonitorInfo implements Serializable {

    /**
     * Alarm entries; null until setNlist is called, and slist behaves the same way.
     */
    private List<NodeAlarm> nlist;
    private List<NodeState> slist;
    private String monitorid;
    private String monitorname;
    private String state;
    private String monitortypename;

    public String getMonitortypename() {
        return monitortypename;
    }

    public void setMonitortypename(String monitortypename) {
        this.monitortypename = monitortypename;
    }

    public List<NodeAlarm> getNlist() {
        return nlist;
    }

    public void setNlist(List<NodeAlarm> nlist) {
        this.nlist = nlist;
    }

    /**
     * Declared between the methods but still an ordinary field, read and written only through
     * getMonitortype and setMonitortype.
     */
    private String monitortype;

    public String getMonitorid() {

        return monitorid;
    }

    public void setMonitorid(String monitorid) {
        this.monitorid = monitorid;
    }

    public String getMonitorname() {
        return monitorname;
    }

    public void setMonitorname(String monitorname) {
        this.monitorname = monitorname;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMonitortype() {
        return monitortype;
    }

    public void setMonitortype(String monitortype) {
        this.monitortype = monitortype;
    }

    public List<NodeState> getSlist() {
        return slist;
    }

    public void setSlist(List<NodeState> slist) {
        this.slist = slist;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing MonitorInfo and
     * must be created through one, as in outer.new NodeState().
     */
    public class NodeState implements Serializable {
        private String num;
        private String state;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

    }

    /**
     * Same non-static pattern as NodeState; node_num and num are plain strings with no link to the
     * outer monitorid.
     */
    public class NodeAlarm implements Serializable {
        private String node_num;
        private String num;

        public String getNode_num() {
            return node_num;
        }

        public void setNode_num(String node_num) {
            this.node_num = node_num;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }


    }
}

/*
 * Per-node census row that Gson fills from one reply element whose keys match the field names.
 * GetCensusBiz builds one for every element carrying monitorid and sums their num into the totals
 * title. The fragment passes it as a Serializable extra when a node row is tapped.
 */
package com.solbevex.electric.main.census.entity;

import java.io.Serializable;

/*
 * {"node_id":"...","node_info":"...","monitorid":"15","num":19}
 */
public class NodeCensus extends Census implements Serializable {
    private String node_id;
    private String node_info;
    private String monitorid;
    private int num;

    public String getNode_id() {
        return node_id;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public String getMonitorid() {
        return monitorid;
    }

    public void setMonitorid(String monitorid) {
        this.monitorid = monitorid;
    }

    public String getNode_info() {
        return node_info;
    }

    public void setNode_info(String node_info) {
        this.node_info = node_info;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}

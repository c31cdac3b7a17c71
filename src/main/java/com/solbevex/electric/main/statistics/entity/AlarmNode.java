/*
 * Plain serializable holder that pairs a node_num and node_info text with an integer num; it has
 * no logic, and its fields change only through the setters.
 */
package com.solbevex.electric.main.statistics.entity;

import java.io.Serializable;

public class AlarmNode implements Serializable{
    /**
     * An int, so it reads 0 until set, while the two String fields stay null until set.
     */
    private int num;
    private String node_num;
    private String node_info;

    public String getNode_num() {
        return node_num;
    }

    public void setNode_num(String node_num) {
        this.node_num = node_num;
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

/*
 * Serializable holder linking a userstreet and node_num to dev_num and num values, all kept as
 * Strings and returned exactly as set.
 */
package com.solbevex.electric.main.statistics.entity;

import java.io.Serializable;

public class EquipmentInstallStatistics implements Serializable {
    private String dev_num;
    private String userstreet;
    private String node_num;
    /**
     * num and dev_num are text, so adding them needs parsing first, and a null means the value was
     * never set.
     */
    private String num;

    public String getDev_num() {
        return dev_num;
    }

    public void setDev_num(String dev_num) {
        this.dev_num = dev_num;
    }

    public String getNode_num() {
        return node_num;
    }

    public void setNode_num(String node_num) {
        this.node_num = node_num;
    }

    public String getUserstreet() {
        return userstreet;
    }

    public void setUserstreet(String userstreet) {
        this.userstreet = userstreet;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}

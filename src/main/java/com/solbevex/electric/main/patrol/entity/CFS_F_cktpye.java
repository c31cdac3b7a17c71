package com.solbevex.electric.main.patrol.entity;

import java.io.Serializable;

/**
 * A checkpoint or device type (table CFS_F_cktpye); ckt_pidx is the idx of its top type 消防设施 or 巡查点.
 */
public class CFS_F_cktpye implements Serializable {
    private String idx;
    private String ckt_name;
    private String ckt_pidx;

    public String getIdx() {
        return idx;
    }

    public String getCkt_name() {
        return ckt_name;
    }
}

package com.solbevex.electric.main.patrol.entity;

import java.io.Serializable;

/**
 * A check item of a checkpoint type (table CFS_F_ckmode); ckt_type is the type idx.
 */
public class CFS_F_ckmode implements Serializable {
    private String uid;
    private String ckt_centent;
    private String ckt_option;
    private String ckt_type;
    private String ckt_result;
    private String ckt_time;
    private String ckt_userid;

    public String getCkt_centent() {
        return ckt_centent;
    }
}

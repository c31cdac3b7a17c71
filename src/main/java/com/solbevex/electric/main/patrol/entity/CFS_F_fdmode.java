package com.solbevex.electric.main.patrol.entity;

import java.io.Serializable;

/**
 * A hazard item of a company for one device type (table CFS_F_fdmode).
 */
public class CFS_F_fdmode implements Serializable {
    private String uid;
    private String fdm_content;
    private String fdm_userid;
    private String fdm_option;
    private String fdm_sbtype;
    private String fdm_result;

    public String getFdm_content() {
        return fdm_content;
    }
}

/*
 * Holds one route point of a task: the task link, time, person and checkpoint name, all set
 * through setters. cfo_jd and cfo_wd have no accessors here.
 */
package com.solbevex.electric.main.patrol.entity;

import java.io.Serializable;

/**
 * A point of an inspector's route on a task (table CFS_F_ORBIT).
 */
public class CFS_F_ORBIT implements Serializable {
    /**
     * Holds the task's uid; EquipInspectActivity.record copies CFS_F_task.getUid() into it.
     */
    private String t_uid;
    private String cfo_datetime;
    private String cfo_person;
    private String cfo_name;
    private String cfo_jd;
    private String cfo_wd;

    public void setT_uid(String t_uid) {
        this.t_uid = t_uid;
    }

    public void setCfo_datetime(String cfo_datetime) {
        this.cfo_datetime = cfo_datetime;
    }

    public void setCfo_person(String cfo_person) {
        this.cfo_person = cfo_person;
    }

    public void setCfo_name(String cfo_name) {
        this.cfo_name = cfo_name;
    }
}

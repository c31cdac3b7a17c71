/*
 * Holds one inspection task with its plan name, its time window and its checkpoint items in tlist.
 * It is serializable, so it can reach EquipInspectActivity as the Intent extra "task". t_result is
 * the state the activity advances: null or empty before any result, 进行中 while some item lacks a
 * result, and 完成 once every item has one. t_ck_ktime is stamped with the first result, and
 * t_ck_jtime whenever a result leaves all items done.
 */
package com.solbevex.electric.main.patrol.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An inspection task of a plan (table CFS_F_task) with its checkpoint items tlist (table CFS_F_taskinfo).
 */
public class CFS_F_task implements Serializable {
    private String uid;
    private String username;
    private String p_uid;
    private String t_ck_person;
    private String t_ck_dtime;
    private String t_ck_enddtime;
    private String t_ck_ktime;
    private String t_ck_jtime;
    private String t_userid;
    private String t_result;
    private String p_name;
    private String p_cycle;
    private String p_dw;
    private String p_wk_time;
    private String p_wk_endtime;

    /**
     * Items are loaded by this value through CFS_TaskInfoDBManager.query, and route points and
     * hazards copy it into their t_uid.
     */
    public String getUid() {
        return uid;
    }

    public String getT_ck_person() {
        return t_ck_person;
    }

    public String getT_ck_dtime() {
        return t_ck_dtime;
    }

    public String getT_ck_enddtime() {
        return t_ck_enddtime;
    }

    public void setT_ck_ktime(String t_ck_ktime) {
        this.t_ck_ktime = t_ck_ktime;
    }

    public void setT_ck_jtime(String t_ck_jtime) {
        this.t_ck_jtime = t_ck_jtime;
    }

    /**
     * A null or empty value marks a task with no result yet, which is the signal for the activity
     * to set the start time.
     */
    public String getT_result() {
        return t_result;
    }

    public void setT_result(String t_result) {
        this.t_result = t_result;
    }

    public String getP_name() {
        return p_name;
    }

    /**
     * When this is null, the activity loads the items from the local item table by the task uid
     * instead.
     */
    private List<CFS_F_taskinfo> tlist;

    public List<CFS_F_taskinfo> getTlist() {
        return tlist;
    }

    public void setTlist(List<CFS_F_taskinfo> tlist) {
        this.tlist = tlist;
    }

    /**
     * Static nested class, so an item can exist and be serialized without its task object.
     */
    public static class CFS_F_taskinfo implements Serializable {
        private String uid;
        private String username;
        private String t_uid;
        /**
         * Holds the checkpoint's uid. CheckRecordFragment also sends a device's sbcode under the
         * same key ck_uid.
         */
        private String ck_uid;
        private String tf_ck_person;
        private String tf_ck_time;
        private String tf_userid;
        private String rownum;
        private String tf_jd;
        private String tf_wd;
        /**
         * Null and empty both mean the item is unchecked, both in record's completeness test and
         * in the list rows.
         */
        private String tf_result;

        public String getUid() {
            return uid;
        }

        public String getCk_uid() {
            return ck_uid;
        }

        public String getTf_ck_person() {
            return tf_ck_person;
        }

        public void setTf_ck_person(String tf_ck_person) {
            this.tf_ck_person = tf_ck_person;
        }

        public String getTf_ck_time() {
            return tf_ck_time;
        }

        public void setTf_ck_time(String tf_ck_time) {
            this.tf_ck_time = tf_ck_time;
        }

        public String getTf_result() {
            return tf_result;
        }

        public void setTf_result(String tf_result) {
            this.tf_result = tf_result;
        }
    }
}

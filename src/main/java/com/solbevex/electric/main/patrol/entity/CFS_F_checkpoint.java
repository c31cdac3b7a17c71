/*
 * Carries one checkpoint as a flat set of String fields and is serializable, so screens can pass
 * it as an Intent extra or fragment argument. EquipInspectActivity sends it under "entity", and
 * the detail fragments read it under "cp". Its uid is the key that other records point to: task
 * items and hazards hold it in ck_uid, and the fragments send it as ck_uid in their queries.
 * Screens show ck_mode as the checkpoint's name.
 */
package com.solbevex.electric.main.patrol.entity;

import java.io.Serializable;

/**
 * A checkpoint (巡查点) of a company; fields are the columns of table CFS_F_checkpoint and the keys of the server JSON.
 */
public class CFS_F_checkpoint implements Serializable {
    /**
     * Read-only here; CFS_checkpointDBManager.queryById is called with an item's ck_uid to find
     * the checkpoint that has this value.
     */
    private String uid;
    private String ck_type_code;
    private String ck_type_name;
    private String ck_code;
    /**
     * Serves as the display name in the inspection list, the route-point name and the hazard text.
     * When no checkpoint is found, the item's ck_uid is shown in its place.
     */
    private String ck_mode;
    private String ck_floor;
    private String ck_seat;
    /**
     * EquipDetailFragment labels this 所属建筑 and ck_seat 具体位置.
     */
    private String ck_address;
    private String ck_department;
    private String ck_person;
    /**
     * ck_x, ck_y, ck_jd and ck_wd are not shown on the detail page.
     */
    private String ck_x;
    private String ck_y;
    private String ck_userid;
    private String ck_jd;
    private String ck_wd;
    /**
     * Has only a getter, so code that builds a checkpoint locally cannot set it through this
     * class.
     */
    private String ck_companyName;

    public String getUid() {
        return uid;
    }

    public String getCk_type_code() {
        return ck_type_code;
    }

    public void setCk_type_code(String ck_type_code) {
        this.ck_type_code = ck_type_code;
    }

    public String getCk_type_name() {
        return ck_type_name;
    }

    public void setCk_type_name(String ck_type_name) {
        this.ck_type_name = ck_type_name;
    }

    public void setCk_code(String ck_code) {
        this.ck_code = ck_code;
    }

    public String getCk_mode() {
        return ck_mode;
    }

    public void setCk_mode(String ck_mode) {
        this.ck_mode = ck_mode;
    }

    public String getCk_floor() {
        return ck_floor;
    }

    public void setCk_floor(String ck_floor) {
        this.ck_floor = ck_floor;
    }

    public String getCk_seat() {
        return ck_seat;
    }

    public void setCk_seat(String ck_seat) {
        this.ck_seat = ck_seat;
    }

    public String getCk_address() {
        return ck_address;
    }

    public void setCk_address(String ck_address) {
        this.ck_address = ck_address;
    }

    public String getCk_department() {
        return ck_department;
    }

    public void setCk_department(String ck_department) {
        this.ck_department = ck_department;
    }

    public String getCk_person() {
        return ck_person;
    }

    public void setCk_person(String ck_person) {
        this.ck_person = ck_person;
    }

    public String getCk_userid() {
        return ck_userid;
    }

    public void setCk_userid(String ck_userid) {
        this.ck_userid = ck_userid;
    }

    public String getCk_jd() {
        return ck_jd;
    }

    public void setCk_jd(String ck_jd) {
        this.ck_jd = ck_jd;
    }

    public String getCk_wd() {
        return ck_wd;
    }

    public void setCk_wd(String ck_wd) {
        this.ck_wd = ck_wd;
    }

    public String getCk_companyName() {
        return ck_companyName;
    }
}

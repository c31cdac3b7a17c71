/*
 * Carries one hazard as String fields, with its handling records in flist, and is serializable for
 * passing between screens. EquipInspectActivity builds one for each 异常 result. It gets a fresh
 * UUID uid, the task and checkpoint links, content made of the checkpoint name plus 异常, status
 * 待派发, and the fd_cj_* person, time and company code. The same company code also goes into
 * fd_userid. CheckPointDangerFragment shows hazards as fd_content followed by fd_status.
 */
package com.solbevex.electric.main.patrol.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A fire hazard (隐患) found on an inspection or reported from an alarm (table CFS_F_fd), with its handling records flist (table CFS_F_fdinfo).
 */
public class CFS_F_fd implements Serializable {
    /**
     * Hazards made on the device get this from UUIDutil.getUUID(), so each one has its own key
     * even for the same checkpoint.
     */
    private String uid;
    private String username;
    /**
     * Holds the checkpoint's uid; CheckPointDangerFragment asks for hazards by sending that uid
     * under the key ck_uid.
     */
    private String ck_uid;
    /**
     * Holds the uid of the task during whose inspection the hazard was recorded.
     */
    private String t_uid;
    private String fd_content;
    /**
     * Starts as 待派发 for hazards recorded on the device; the hazard list shows it after the
     * content.
     */
    private String fd_level;
    private String fd_status;
    private String fd_cj_person;
    private String fd_cj_date;
    private String fd_cj_dwnam;
    private String fd_pf_person;
    private String fd_pf_date;
    private String fd_pf_dwnam;
    private String fd_zg_person;
    private String fd_zg_qx_time;
    private String fd_zg_dtime;
    private String fd_zg_message;
    private String fd_photos;
    private String fd_userid;
    private String fd_new_photos;
    private String fd_type;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCk_uid(String ck_uid) {
        this.ck_uid = ck_uid;
    }

    public void setT_uid(String t_uid) {
        this.t_uid = t_uid;
    }

    public String getFd_content() {
        return fd_content;
    }

    public void setFd_content(String fd_content) {
        this.fd_content = fd_content;
    }

    public String getFd_level() {
        return fd_level;
    }

    public void setFd_level(String fd_level) {
        this.fd_level = fd_level;
    }

    public String getFd_status() {
        return fd_status;
    }

    public void setFd_status(String fd_status) {
        this.fd_status = fd_status;
    }

    public String getFd_cj_person() {
        return fd_cj_person;
    }

    public void setFd_cj_person(String fd_cj_person) {
        this.fd_cj_person = fd_cj_person;
    }

    public String getFd_cj_date() {
        return fd_cj_date;
    }

    public void setFd_cj_date(String fd_cj_date) {
        this.fd_cj_date = fd_cj_date;
    }

    public void setFd_cj_dwnam(String fd_cj_dwnam) {
        this.fd_cj_dwnam = fd_cj_dwnam;
    }

    public void setFd_zg_person(String fd_zg_person) {
        this.fd_zg_person = fd_zg_person;
    }

    public void setFd_zg_dtime(String fd_zg_dtime) {
        this.fd_zg_dtime = fd_zg_dtime;
    }

    public void setFd_zg_message(String fd_zg_message) {
        this.fd_zg_message = fd_zg_message;
    }

    public String getFd_photos() {
        return fd_photos;
    }

    public void setFd_photos(String fd_photos) {
        this.fd_photos = fd_photos;
    }

    public void setFd_userid(String fd_userid) {
        this.fd_userid = fd_userid;
    }

    public void setFd_type(String fd_type) {
        this.fd_type = fd_type;
    }

    /**
     * Stays null unless set, because no default list is assigned here, unlike DM_TASK_LIST.plist.
     */
    private List<CFS_F_fdinfo> flist;

    public void setFlist(List<CFS_F_fdinfo> flist) {
        this.flist = flist;
    }

    /**
     * Static nested class, so a record can be created on its own without an enclosing hazard.
     */
    public static class CFS_F_fdinfo implements Serializable {
        private String uid;
        private String cfd_content;
        private String cfd_level;
        private String cfd_name;
        private String cfd_datetime;
        private String cfd_fdui;
    }
}

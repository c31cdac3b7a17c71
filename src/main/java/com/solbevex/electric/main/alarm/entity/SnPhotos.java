/*
 * Holds one photo record as a serializable bean of six String fields, each null until set and
 * changed only through its setter.
 */
package com.solbevex.electric.main.alarm.entity;

import java.io.Serializable;

public class SnPhotos implements Serializable {
    /**
     * No field is derived from another. snpath and photoname, for example, are stored separately
     * and never combined here, so any joining of them is up to the caller.
     */
    private String username;
    private String companyCode;
    private String companySName;
    private String sn;
    private String photoname;
    private String snpath;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanySName() {
        return companySName;
    }

    public void setCompanySName(String companySName) {
        this.companySName = companySName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getPhotoname() {
        return photoname;
    }

    public void setPhotoname(String photoname) {
        this.photoname = photoname;
    }

    public String getSnpath() {
        return snpath;
    }

    public void setSnpath(String snpath) {
        this.snpath = snpath;
    }
}

/*
 * Carries the signed-in user's and company's details as plain string fields and also serves as the
 * row type of cfs_login, which CFS_loginDBManager fills by reflection. The shared instance holds
 * the current login; the crash handler in MyApplication reads its account and password. A static
 * list of open screens lets exitApp_nomal finish them all before ending the process.
 */
package com.solbevex.electric.login.entity;

import android.app.Activity;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Cfs119Class {
    /**
     * Every non-static field becomes a cfs_login column of the same name, so adding or renaming a
     * field changes the columns that insert and select name. Each field must stay a String,
     * because CFS_loginDBManager casts values to String and reads them back with getString.
     */
    private String ui_userCode;
    /**
     * The key of cfs_login: update and deleteOldPerson match rows by it, and each crash record
     * stores it.
     */
    private String ui_userAccount;
    private String ui_userName;
    /**
     * Matched together with the account by CFS_loginDBManager.query(account, pwd), and copied into
     * each crash record.
     */
    private String ui_userPwd;
    private String ui_ZipCode;
    private String ui_userAddress;
    private String ui_userTel;
    private String ui_userMobile;
    private String ui_userFax;
    private String ui_userEmail;
    private String ui_userLevel;
    private String ui_userRegDateTime;
    private String ui_userEffDate;
    private String ui_positionCode;
    private String ui_purviewCode;
    private String ui_moduleCode;
    private String ui_userNameQP;
    private String ui_userNameJP;
    private String ci_companyCode;
    private String ci_companyFName;
    private String ci_companySName;
    private String ci_companyFNameQP;
    private String ci_companyFNameJP;
    private String ci_companySNameQP;
    private String ci_companySNameJP;
    private String ci_companyTaxCode;
    private String ci_companyOrgCode;
    private String ci_companyZipCode;
    private String ci_companyAddress;
    private String ci_companyTel;
    private String ci_companyFax;
    private String ci_companyLegal;
    private String ci_companyContact;
    private String ci_nation;
    private String ci_province;
    private String ci_city;
    private String ci_township;
    private String ci_industry;
    private String ci_groups;
    private String ci_pcCode;
    private String ci_webSite;
    private String ci_domain;
    private String ci_companyType;
    private String ci_companyTypeName;
    private String ci_companyTypeLevel;
    private String sp_xxhzpara1;
    private String location;
    private String userautoid;
    private String comm_ip;
    /**
     * Created lazily by getInstance. Because it is static, the reflection in CFS_loginDBManager
     * skips it, so it never becomes a column.
     */
    private static Cfs119Class instance;
    /**
     * A LinkedList that every instance shares. addActivity drops entries through its iterator
     * while walking it.
     */
    private static final List<Activity> activities = new LinkedList<Activity>();

    /**
     * The logged-in user and company of this process. The same type is also the row of the
     * cfs_login table, so plain instances are made with new.
     */
    public static synchronized Cfs119Class getInstance() {
        // synchronized on the class, so two threads asking at the same time still get the same
        // single instance.
        if (instance == null) {
            instance = new Cfs119Class();
        }
        return instance;
    }

    /** Remembers an open screen so that exitApp_nomal can close it. */
    public void addActivity(Activity activity) {
        // Screens that are already finishing are dropped before the new one is added. An explicit
        // Iterator is needed, because removing inside a for-each loop would throw
        // ConcurrentModificationException.
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        // Nothing checks for duplicates, so adding the same activity twice keeps two entries and
        // finish is later called on it twice.
        activities.add(activity);
    }

    /** Closes every screen remembered by addActivity and ends the process. */
    public static void exitApp_nomal() {
        // finish only asks each screen to close; the System.exit call below ends the process right
        // afterwards.
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
        // Status 0 ends the whole process, including every thread running in it.
        System.exit(0);
    }

    public String getUi_userCode() {
        return ui_userCode;
    }

    public void setUi_userCode(String ui_userCode) {
        this.ui_userCode = ui_userCode;
    }

    public String getUi_userAccount() {
        return ui_userAccount;
    }

    /**
     * Changing the account does not move a stored row, because CFS_loginDBManager.update finds
     * rows by this value.
     */
    public void setUi_userAccount(String ui_userAccount) {
        this.ui_userAccount = ui_userAccount;
    }

    public String getUi_userName() {
        return ui_userName;
    }

    public void setUi_userName(String ui_userName) {
        this.ui_userName = ui_userName;
    }

    public String getUi_userPwd() {
        return ui_userPwd;
    }

    public void setUi_userPwd(String ui_userPwd) {
        this.ui_userPwd = ui_userPwd;
    }

    public String getUi_ZipCode() {
        return ui_ZipCode;
    }

    public void setUi_ZipCode(String ui_ZipCode) {
        this.ui_ZipCode = ui_ZipCode;
    }

    public String getUi_userAddress() {
        return ui_userAddress;
    }

    public void setUi_userAddress(String ui_userAddress) {
        this.ui_userAddress = ui_userAddress;
    }

    public String getUi_userTel() {
        return ui_userTel;
    }

    public void setUi_userTel(String ui_userTel) {
        this.ui_userTel = ui_userTel;
    }

    public String getUi_userMobile() {
        return ui_userMobile;
    }

    public void setUi_userMobile(String ui_userMobile) {
        this.ui_userMobile = ui_userMobile;
    }

    public String getUi_userFax() {
        return ui_userFax;
    }

    public void setUi_userFax(String ui_userFax) {
        this.ui_userFax = ui_userFax;
    }

    public String getUi_userEmail() {
        return ui_userEmail;
    }

    public void setUi_userEmail(String ui_userEmail) {
        this.ui_userEmail = ui_userEmail;
    }

    public String getUi_userLevel() {
        return ui_userLevel;
    }

    public void setUi_userLevel(String ui_userLevel) {
        this.ui_userLevel = ui_userLevel;
    }

    public String getUi_userRegDateTime() {
        return ui_userRegDateTime;
    }

    public void setUi_userRegDateTime(String ui_userRegDateTime) {
        this.ui_userRegDateTime = ui_userRegDateTime;
    }

    public String getUi_userEffDate() {
        return ui_userEffDate;
    }

    public void setUi_userEffDate(String ui_userEffDate) {
        this.ui_userEffDate = ui_userEffDate;
    }

    public String getUi_positionCode() {
        return ui_positionCode;
    }

    public void setUi_positionCode(String ui_positionCode) {
        this.ui_positionCode = ui_positionCode;
    }

    public String getUi_purviewCode() {
        return ui_purviewCode;
    }

    public void setUi_purviewCode(String ui_purviewCode) {
        this.ui_purviewCode = ui_purviewCode;
    }

    public String getUi_moduleCode() {
        return ui_moduleCode;
    }

    public void setUi_moduleCode(String ui_moduleCode) {
        this.ui_moduleCode = ui_moduleCode;
    }

    public String getUi_userNameQP() {
        return ui_userNameQP;
    }

    public void setUi_userNameQP(String ui_userNameQP) {
        this.ui_userNameQP = ui_userNameQP;
    }

    public String getUi_userNameJP() {
        return ui_userNameJP;
    }

    public void setUi_userNameJP(String ui_userNameJP) {
        this.ui_userNameJP = ui_userNameJP;
    }

    public String getCi_companyCode() {
        return ci_companyCode;
    }

    public void setCi_companyCode(String ci_companyCode) {
        this.ci_companyCode = ci_companyCode;
    }

    public String getCi_companyFName() {
        return ci_companyFName;
    }

    public void setCi_companyFName(String ci_companyFName) {
        this.ci_companyFName = ci_companyFName;
    }

    public String getCi_companySName() {
        return ci_companySName;
    }

    public void setCi_companySName(String ci_companySName) {
        this.ci_companySName = ci_companySName;
    }

    public String getCi_companyFNameQP() {
        return ci_companyFNameQP;
    }

    public void setCi_companyFNameQP(String ci_companyFNameQP) {
        this.ci_companyFNameQP = ci_companyFNameQP;
    }

    public String getCi_companyFNameJP() {
        return ci_companyFNameJP;
    }

    public void setCi_companyFNameJP(String ci_companyFNameJP) {
        this.ci_companyFNameJP = ci_companyFNameJP;
    }

    public String getCi_companySNameQP() {
        return ci_companySNameQP;
    }

    public void setCi_companySNameQP(String ci_companySNameQP) {
        this.ci_companySNameQP = ci_companySNameQP;
    }

    public String getCi_companySNameJP() {
        return ci_companySNameJP;
    }

    public void setCi_companySNameJP(String ci_companySNameJP) {
        this.ci_companySNameJP = ci_companySNameJP;
    }

    public String getCi_companyTaxCode() {
        return ci_companyTaxCode;
    }

    public void setCi_companyTaxCode(String ci_companyTaxCode) {
        this.ci_companyTaxCode = ci_companyTaxCode;
    }

    public String getCi_companyOrgCode() {
        return ci_companyOrgCode;
    }

    public void setCi_companyOrgCode(String ci_companyOrgCode) {
        this.ci_companyOrgCode = ci_companyOrgCode;
    }

    public String getCi_companyZipCode() {
        return ci_companyZipCode;
    }

    public void setCi_companyZipCode(String ci_companyZipCode) {
        this.ci_companyZipCode = ci_companyZipCode;
    }

    public String getCi_companyAddress() {
        return ci_companyAddress;
    }

    public void setCi_companyAddress(String ci_companyAddress) {
        this.ci_companyAddress = ci_companyAddress;
    }

    public String getCi_companyTel() {
        return ci_companyTel;
    }

    public void setCi_companyTel(String ci_companyTel) {
        this.ci_companyTel = ci_companyTel;
    }

    public String getCi_companyFax() {
        return ci_companyFax;
    }

    public void setCi_companyFax(String ci_companyFax) {
        this.ci_companyFax = ci_companyFax;
    }

    public String getCi_companyLegal() {
        return ci_companyLegal;
    }

    public void setCi_companyLegal(String ci_companyLegal) {
        this.ci_companyLegal = ci_companyLegal;
    }

    public String getCi_companyContact() {
        return ci_companyContact;
    }

    public void setCi_companyContact(String ci_companyContact) {
        this.ci_companyContact = ci_companyContact;
    }

    public String getCi_nation() {
        return ci_nation;
    }

    public void setCi_nation(String ci_nation) {
        this.ci_nation = ci_nation;
    }

    public String getCi_province() {
        return ci_province;
    }

    public void setCi_province(String ci_province) {
        this.ci_province = ci_province;
    }

    public String getCi_city() {
        return ci_city;
    }

    public void setCi_city(String ci_city) {
        this.ci_city = ci_city;
    }

    public String getCi_township() {
        return ci_township;
    }

    public void setCi_township(String ci_township) {
        this.ci_township = ci_township;
    }

    public String getCi_industry() {
        return ci_industry;
    }

    public void setCi_industry(String ci_industry) {
        this.ci_industry = ci_industry;
    }

    public String getCi_groups() {
        return ci_groups;
    }

    public void setCi_groups(String ci_groups) {
        this.ci_groups = ci_groups;
    }

    public String getCi_pcCode() {
        return ci_pcCode;
    }

    public void setCi_pcCode(String ci_pcCode) {
        this.ci_pcCode = ci_pcCode;
    }

    public String getCi_webSite() {
        return ci_webSite;
    }

    public void setCi_webSite(String ci_webSite) {
        this.ci_webSite = ci_webSite;
    }

    public String getCi_domain() {
        return ci_domain;
    }

    public void setCi_domain(String ci_domain) {
        this.ci_domain = ci_domain;
    }

    public String getCi_companyType() {
        return ci_companyType;
    }

    public void setCi_companyType(String ci_companyType) {
        this.ci_companyType = ci_companyType;
    }

    public String getCi_companyTypeName() {
        return ci_companyTypeName;
    }

    public void setCi_companyTypeName(String ci_companyTypeName) {
        this.ci_companyTypeName = ci_companyTypeName;
    }

    public String getCi_companyTypeLevel() {
        return ci_companyTypeLevel;
    }

    public void setCi_companyTypeLevel(String ci_companyTypeLevel) {
        this.ci_companyTypeLevel = ci_companyTypeLevel;
    }

    public String getSp_xxhzpara1() {
        return sp_xxhzpara1;
    }

    public void setSp_xxhzpara1(String sp_xxhzpara1) {
        this.sp_xxhzpara1 = sp_xxhzpara1;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getComm_ip() {
        return comm_ip;
    }

    public void setComm_ip(String comm_ip) {
        this.comm_ip = comm_ip;
    }
}

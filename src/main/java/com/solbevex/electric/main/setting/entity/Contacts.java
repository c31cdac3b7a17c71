/*
 * Holds one contact entry: an id, an owning user id, a name, a phone number and two int flags.
 * OperateContactsBiz serializes it with Gson for the request and parses replies back into it, so
 * the field names act as the JSON keys.
 */
package com.solbevex.electric.main.setting.entity;

import java.io.Serializable;

/**
 * Unit adds no members. Implementing Serializable lets instances go through Java serialization.
 */
public class Contacts extends Unit implements Serializable {

    private String id;
    private String userautoid;
    private String contacts_name;
    private String contacts_tel;
    /**
     * Both flags are ints and default to 0 when they are never set or are missing from parsed
     * JSON.
     */
    private int enable_tel;
    private int enable_msg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public String getContacts_tel() {
        return contacts_tel;
    }

    public void setContacts_tel(String contacts_tel) {
        this.contacts_tel = contacts_tel;
    }

    public int getEnable_tel() {
        return enable_tel;
    }

    public void setEnable_tel(int enable_tel) {
        this.enable_tel = enable_tel;
    }

    public int getEnable_msg() {
        return enable_msg;
    }

    public void setEnable_msg(int enable_msg) {
        this.enable_msg = enable_msg;
    }
}

package com.solbevex.electric.main.setting.entity;

/**
 * A unit row of the contacts list: tapping it opens that unit's contacts.
 */
public class UnitInfo extends Unit {
    private String userautoid;
    private String shortname;
    private String address;

    public String getUserautoid() {
        return userautoid;
    }

    public String getShortname() {
        return shortname;
    }

    public String getAddress() {
        return address;
    }
}

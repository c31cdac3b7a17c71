/*
 * Holds one place record, with string fields for identity, name, region, address, contacts and
 * creation details, float coordinates and an int deletion flag, all exposed through getters and
 * setters. Unlike the other entities in this package it does not implement Serializable, so it
 * cannot be passed as a Serializable Intent extra as it stands. None of the setters validates or
 * converts its input.
 */
package com.solbevex.electric.main.home.entity;

public class UserPlaceInfo {

    private String placeId;
    private String userAutoId;
    private String placeAddress;
    private String placeChiefTel;
    private String placeCreatePerson;
    /**
     * Kept as text, so whatever date format the caller uses passes through unchecked.
     */
    private String placeCreateTime;
    private String placeFireChief;
    /**
     * A float keeps about seven significant digits: near 116 degrees the spacing between floats is
     * about 0.0000076, so a coordinate is held only to within about four millionths of a degree.
     * Both coordinates read 0 if never set.
     */
    private float placeLatitude;
    private float placeLongitude;
    private String placeName;
    private String placeRegion;
    private String placeState;
    /**
     * Not interpreted here; an object built without calling setDel_flag reads 0.
     */
    private int del_flag;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getUserAutoId() {
        return userAutoId;
    }

    public void setUserAutoId(String userAutoId) {
        this.userAutoId = userAutoId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceRegion() {
        return placeRegion;
    }

    public void setPlaceRegion(String placeRegion) {
        this.placeRegion = placeRegion;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public void setPlaceAddress(String placeAddress) {
        this.placeAddress = placeAddress;
    }

    public float getPlaceLongitude() {
        return placeLongitude;
    }

    public void setPlaceLongitude(float placeLongitude) {
        this.placeLongitude = placeLongitude;
    }

    public float getPlaceLatitude() {
        return placeLatitude;
    }

    public void setPlaceLatitude(float placeLatitude) {
        this.placeLatitude = placeLatitude;
    }

    public String getPlaceState() {
        return placeState;
    }

    public void setPlaceState(String placeState) {
        this.placeState = placeState;
    }

    public String getPlaceFireChief() {
        return placeFireChief;
    }

    public void setPlaceFireChief(String placeFireChief) {
        this.placeFireChief = placeFireChief;
    }

    public String getPlaceChiefTel() {
        return placeChiefTel;
    }

    public void setPlaceChiefTel(String placeChiefTel) {
        this.placeChiefTel = placeChiefTel;
    }

    public String getPlaceCreateTime() {
        return placeCreateTime;
    }

    public void setPlaceCreateTime(String placeCreateTime) {
        this.placeCreateTime = placeCreateTime;
    }

    public String getPlaceCreatePerson() {
        return placeCreatePerson;
    }

    public void setPlaceCreatePerson(String placeCreatePerson) {
        this.placeCreatePerson = placeCreatePerson;
    }

    public int getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(int del_flag) {
        this.del_flag = del_flag;
    }
}

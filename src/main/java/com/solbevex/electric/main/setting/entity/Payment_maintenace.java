/*
 * Plain Serializable holder for a payment maintenance entry together with details of the site and
 * user. The site details are install date, building, floor and room numbers, electric location,
 * fire chief and phone, device count, a value, short name, address and user id. The payment
 * details are the payment maintenance id, year, charge and payment flag. Every field is a String,
 * counts and money included, so any numeric parsing or checking is left to whoever reads them.
 */
package com.solbevex.electric.main.setting.entity;

import java.io.Serializable;

public class Payment_maintenace implements Serializable {

    /**
     * The install date is stored as raw text, and no date format is enforced.
     */
    private String install_date;

    /**
     * Building, room and floor numbers are Strings here but ints in Payment_maintenance_record, so
     * copying between the two classes needs explicit conversion.
     */
    private String build_num;

    private String room_num;

    private String floor_num;

    /**
     * The electric location is free text with no structure checked here.
     */
    private String electric_location;

    private String firechief;

    private String chieftel;

    /**
     * The device count stays text, so an empty or non-numeric value is accepted without complaint.
     */
    private String devicecount;

    private String value;

    private String shortname;

    private String address;

    private String userautoid;

    /**
     * This field shares its name and String type with the payment_maintenance_id field in
     * Payment_maintenance_record.
     */
    private String payment_maintenance_id;

    /**
     * The year is text rather than an int, so a comparison such as 2 against 10 would sort by
     * characters.
     */
    private String payment_maintenance_year;

    /**
     * The charge is a String here, while the matching record's payment_value is a float.
     */
    private String payment_maintenance_charge;

    /**
     * The payment flag is text, so callers compare strings rather than booleans.
     */
    private String is_payment;

    public String getInstall_date() {
        return install_date;
    }

    public void setInstall_date(String install_date) {
        this.install_date = install_date;
    }

    public String getBuild_num() {
        return build_num;
    }

    public void setBuild_num(String build_num) {
        this.build_num = build_num;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public String getFloor_num() {
        return floor_num;
    }

    public void setFloor_num(String floor_num) {
        this.floor_num = floor_num;
    }

    public String getElectric_location() {
        return electric_location;
    }

    public void setElectric_location(String electric_location) {
        this.electric_location = electric_location;
    }

    public String getFirechief() {
        return firechief;
    }

    public void setFirechief(String firechief) {
        this.firechief = firechief;
    }

    public String getChieftel() {
        return chieftel;
    }

    public void setChieftel(String chieftel) {
        this.chieftel = chieftel;
    }

    public String getDevicecount() {
        return devicecount;
    }

    public void setDevicecount(String devicecount) {
        this.devicecount = devicecount;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getPayment_maintenance_id() {
        return payment_maintenance_id;
    }

    public void setPayment_maintenance_id(String payment_maintenance_id) {
        this.payment_maintenance_id = payment_maintenance_id;
    }

    public String getPayment_maintenance_year() {
        return payment_maintenance_year;
    }

    public void setPayment_maintenance_year(String payment_maintenance_year) {
        this.payment_maintenance_year = payment_maintenance_year;
    }

    public String getPayment_maintenance_charge() {
        return payment_maintenance_charge;
    }

    public void setPayment_maintenance_charge(String payment_maintenance_charge) {
        this.payment_maintenance_charge = payment_maintenance_charge;
    }

    public String getIs_payment() {
        return is_payment;
    }

    public void setIs_payment(String is_payment) {
        this.is_payment = is_payment;
    }

}

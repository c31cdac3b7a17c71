/*
 * Plain Serializable holder for one payment record tied to the entry named by
 * payment_maintenance_id. It repeats the site's install date, location and building, floor and
 * room numbers, and adds the record id, the amount, the time, the operator and an attachment id.
 * The numbers and the amount are primitives, so unlike the String-only Payment_maintenace they
 * default to zero and cannot be null.
 */
package com.solbevex.electric.main.setting.entity;

import java.io.Serializable;

public class Payment_maintenance_record implements Serializable {

    /**
     * The install date is kept as raw text with no format enforced.
     */
    private String install_date;

    private String electric_location;

    /**
     * Building, floor and room numbers are ints, so they default to 0 when unset and cannot hold
     * labels such as 3A.
     */
    private int build_num;

    private int floor_num;

    private int room_num;

    private String payment_maintenance_record_id;

    /**
     * This holds the id of the payment maintenance entry that the record belongs to, as text.
     */
    private String payment_maintenance_id;

    /**
     * The amount is a float, so decimal values are rounded in binary; for example 0.1f is stored
     * as about 0.100000001, and sums can drift by small amounts.
     */
    private float payment_value;

    /**
     * The payment time is raw text, and no date format is parsed or checked.
     */
    private String payment_time;

    private String payment_operator;

    /**
     * Holds only an attachment reference id and no attachment content.
     */
    private String payment_attachment_id;

    public String getInstall_date() {
        return install_date;
    }

    public void setInstall_date(String install_date) {
        this.install_date = install_date;
    }

    public String getElectric_location() {
        return electric_location;
    }

    public void setElectric_location(String electric_location) {
        this.electric_location = electric_location;
    }

    public int getBuild_num() {
        return build_num;
    }

    public void setBuild_num(int build_num) {
        this.build_num = build_num;
    }

    public int getFloor_num() {
        return floor_num;
    }

    public void setFloor_num(int floor_num) {
        this.floor_num = floor_num;
    }

    public int getRoom_num() {
        return room_num;
    }

    public void setRoom_num(int room_num) {
        this.room_num = room_num;
    }

    public String getPayment_maintenance_record_id() {
        return payment_maintenance_record_id;
    }

    public void setPayment_maintenance_record_id(String payment_maintenance_record_id) {
        this.payment_maintenance_record_id = payment_maintenance_record_id;
    }

    public String getPayment_maintenance_id() {
        return payment_maintenance_id;
    }

    public void setPayment_maintenance_id(String payment_maintenance_id) {
        this.payment_maintenance_id = payment_maintenance_id;
    }

    public float getPayment_value() {
        return payment_value;
    }

    public void setPayment_value(float payment_value) {
        this.payment_value = payment_value;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public String getPayment_operator() {
        return payment_operator;
    }

    public void setPayment_operator(String payment_operator) {
        this.payment_operator = payment_operator;
    }

    public String getPayment_attachment_id() {
        return payment_attachment_id;
    }

    public void setPayment_attachment_id(String payment_attachment_id) {
        this.payment_attachment_id = payment_attachment_id;
    }
}

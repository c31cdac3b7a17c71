/*
 * A home page row that carries a date and a description text; HomePageAdapter picks its view from
 * item_type.
 */
package com.solbevex.electric.home.main.entity;

public class ItemName extends HomePageData {
    private String date;
    private String desc;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

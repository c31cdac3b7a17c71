package com.solbevex.electric.main.home.entity;

/**
 * The banner row at the top of the home list: its text and background drawable.
 */
public class HomePageTitle extends HomeUserData {
    private String desc;
    private int drawable;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }
}

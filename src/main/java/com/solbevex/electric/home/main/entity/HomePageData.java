package com.solbevex.electric.home.main.entity;

/**
 * One row of the home page list; item_type tells HomePageAdapter which row view to build.
 */
public class HomePageData {
    private int item_type;

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }
}

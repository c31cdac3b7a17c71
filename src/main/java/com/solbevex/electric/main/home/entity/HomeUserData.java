package com.solbevex.electric.main.home.entity;

import java.io.Serializable;

/**
 * One row of the home list. item_type picks the row kind (0 title, 1 monitor, 2 message).
 */
public class HomeUserData implements Serializable {
    private int item_type;

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }
}

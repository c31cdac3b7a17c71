/*
 * Holds one boolean flag; the initializer's true is always replaced, because the only constructor
 * assigns the passed value.
 */
package com.solbevex.electric.main.home.entity;

public class FreshEvent {

    private boolean is_fresh=true;

    public FreshEvent(boolean is_fresh) {
        this.is_fresh = is_fresh;
    }

    public boolean isIs_fresh() {
        return is_fresh;
    }

    public void setIs_fresh(boolean is_fresh) {
        this.is_fresh = is_fresh;
    }
}

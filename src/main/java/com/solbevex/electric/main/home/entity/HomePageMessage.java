package com.solbevex.electric.main.home.entity;

/**
 * The message row of the home list. action_type says what a tap does: 0 add a device, 1 add the
 * unit's information, 2 reload.
 */
public class HomePageMessage extends HomeUserData {
    private String desc;
    private int drawable;
    private int action_type;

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

    public int getAction_type() {
        return action_type;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }
}

/*
 * Serializable holder pairing a date string with three integer counts. No serialVersionUID is
 * declared, so Java derives one from the class shape; adding or removing fields changes it, and
 * earlier serialized forms then stop loading.
 */
package com.solbevex.electric.main.Analysis.entity;

import java.io.Serializable;

public class DateAlarmInfo implements Serializable {
    private String todate;
    private int fire_num;
    private int Fire_tmp_Num;
    private int False_Num;

    public String getTodate() {
        return todate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public int getFire_num() {
        return fire_num;
    }

    public void setFire_num(int fire_num) {
        this.fire_num = fire_num;
    }

    public int getFire_tmp_Num() {
        return Fire_tmp_Num;
    }

    /**
     * The parameter differs from the capitalized field only in case, so plain assignment reaches
     * the field without this.
     */
    public void setFire_tmp_Num(int fire_tmp_Num) {
        Fire_tmp_Num = fire_tmp_Num;
    }

    public int getFalse_Num() {
        return False_Num;
    }

    public void setFalse_Num(int false_Num) {
        False_Num = false_Num;
    }
}

/*
 * Serializable snapshot of one named group: a total num, paired zx and lx int counts for the nb03,
 * bj100, dq300, ye and nb02 prefixes, and six double p values. Nothing in the class computes any p
 * from the counts or keeps the pairs consistent with num. Callers set every value; unset ints read
 * 0 and unset doubles read 0.0.
 */
package com.solbevex.electric.main.statistics.entity;

import java.io.Serializable;

public class MonitorState implements Serializable {
    private String name;
    /**
     * Separate from the pair fields; nothing here checks that num matches the sum of the zx and lx
     * counts.
     */
    private int num;
    private int nb03_zx_num;
    private int nb03_lx_num;
    private int bj100_zx_num;
    private int bj100_lx_num;
    private int dq300_zx_num;
    private int dq300_lx_num;
    private int ye_zx_num;
    private int ye_lx_num;
    private int nb02_zx_num;
    private int nb02_lx_num;
    /**
     * Doubles set directly by callers; no getter derives them from the counts, so changing a count
     * leaves its p value unchanged until it is set again.
     */
    private double p;
    private double p_nb;
    private double p_nb02;
    private double p_bj;
    private double p_ye;
    private double p_dq;

    public int getYe_zx_num() {
        return ye_zx_num;
    }

    public void setYe_zx_num(int ye_zx_num) {
        this.ye_zx_num = ye_zx_num;
    }

    public int getYe_lx_num() {
        return ye_lx_num;
    }

    public void setYe_lx_num(int ye_lx_num) {
        this.ye_lx_num = ye_lx_num;
    }

    public double getP_ye() {
        return p_ye;
    }

    public void setP_ye(double p_ye) {
        this.p_ye = p_ye;
    }

    public int getNb02_zx_num() {
        return nb02_zx_num;
    }

    public void setNb02_zx_num(int nb02_zx_num) {
        this.nb02_zx_num = nb02_zx_num;
    }

    public int getNb02_lx_num() {
        return nb02_lx_num;
    }

    public void setNb02_lx_num(int nb02_lx_num) {
        this.nb02_lx_num = nb02_lx_num;
    }

    public double getP_nb02() {
        return p_nb02;
    }

    public void setP_nb02(double p_nb02) {
        this.p_nb02 = p_nb02;
    }



    /**
     * One of two setP_dq overloads. A call with a double, float or long argument resolves here,
     * while an int, short, byte or char argument picks the int overload below.
     */
    public void setP_dq(double p_dq) {
        this.p_dq = p_dq;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNb03_zx_num() {
        return nb03_zx_num;
    }

    public void setNb03_zx_num(int nb03_zx_num) {
        this.nb03_zx_num = nb03_zx_num;
    }

    public int getNb03_lx_num() {
        return nb03_lx_num;
    }

    public void setNb03_lx_num(int nb03_lx_num) {
        this.nb03_lx_num = nb03_lx_num;
    }

    public int getBj100_zx_num() {
        return bj100_zx_num;
    }

    public void setBj100_zx_num(int bj100_zx_num) {
        this.bj100_zx_num = bj100_zx_num;
    }

    public int getBj100_lx_num() {
        return bj100_lx_num;
    }

    public void setBj100_lx_num(int bj100_lx_num) {
        this.bj100_lx_num = bj100_lx_num;
    }

    public int getDq300_zx_num() {
        return dq300_zx_num;
    }

    public void setDq300_zx_num(int dq300_zx_num) {
        this.dq300_zx_num = dq300_zx_num;
    }

    public int getDq300_lx_num() {
        return dq300_lx_num;
    }

    public void setDq300_lx_num(int dq300_lx_num) {
        this.dq300_lx_num = dq300_lx_num;
    }

    public double getP() {
        return p;
    }

    public void setP(double p) {
        this.p = p;
    }

    public double getP_nb() {
        return p_nb;
    }

    public void setP_nb(double p_nb) {
        this.p_nb = p_nb;
    }

    public double getP_bj() {
        return p_bj;
    }

    public void setP_bj(double p_bj) {
        this.p_bj = p_bj;
    }

    public double getP_dq() {
        return p_dq;
    }

    /**
     * Widens the int to double before storing, so setP_dq(3) stores 3.0 and getP_dq then returns
     * 3.0; both overloads write the same field.
     */
    public void setP_dq(int p_dq) {
        this.p_dq = p_dq;
    }
}

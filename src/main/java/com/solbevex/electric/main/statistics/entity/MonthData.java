/*
 * Serializable row pairing a time label with five int counts named yg, nb, rq, sb and zxzj; it
 * stores them as given, without summing or checking them.
 */
package com.solbevex.electric.main.statistics.entity;

import java.io.Serializable;

public class MonthData implements Serializable {
    /**
     * Kept as a String, so ordering rows by time is textual and depends on the format callers
     * choose.
     */
    private String time;
    private int yg;
    private int nb;
    private int rq;
    private int sb;
    private int zxzj;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getZxzj() {
        return zxzj;
    }

    public void setZxzj(int zxzj) {
        this.zxzj = zxzj;
    }

    public int getSb() {
        return sb;
    }

    public void setSb(int sb) {
        this.sb = sb;
    }

    public int getRq() {
        return rq;
    }

    public void setRq(int rq) {
        this.rq = rq;
    }

    public int getNb() {
        return nb;
    }

    public void setNb(int nb) {
        this.nb = nb;
    }

    public int getYg() {
        return yg;
    }

    public void setYg(int yg) {
        this.yg = yg;
    }
}

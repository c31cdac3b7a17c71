package com.solbevex.electric.main.census.entity;

/**
 * One chart point of getCensusData: date (yyyy-MM-dd) and its alarm count.
 */
public class DateCensusData {
    private String date;
    private int num;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}

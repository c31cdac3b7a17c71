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

    public int getNum() {
        return num;
    }
}

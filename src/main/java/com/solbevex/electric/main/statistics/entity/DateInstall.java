package com.solbevex.electric.main.statistics.entity;

/**
 * One cell of the install grid (getDateInstallData): a period name and its install count.
 */
public class DateInstall {
    private String name;
    private String num;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}

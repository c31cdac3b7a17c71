package com.solbevex.electric.main.statistics.item;

/**
 * Count of one false-alarm cause (third section of getLocationAlarmCount).
 */
public class FalseCause {
    private String name;
    private int num;

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}

package com.solbevex.electric.base.util;

import java.text.DecimalFormat;

public class AdStrUtil {
    /** A byte count as text: B, KB, MB or GB with two decimals. */
    public static String getSizeDesc(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("0.##").format(value) + units[unit];
    }
}

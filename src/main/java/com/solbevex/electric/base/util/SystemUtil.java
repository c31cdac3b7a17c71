/*
 * Returns the device model name that Android reports.
 */
package com.solbevex.electric.base.util;

import android.os.Build;

public class SystemUtil {
    public static String getSystemModel() {
        return Build.MODEL;
    }
}

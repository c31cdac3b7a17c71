/*
 * Static get/put helpers over one private preferences file. Each call looks the file up again
 * through MyApplication.getInstance, so none of them works before MyApplication.onCreate.
 */
package com.solbevex.electric.base.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.solbevex.electric.base.MyApplication;

/**
 * The app's settings store (SharedPreferences "electric"). A missing string reads as "".
 */
public class ShareData {

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("electric", Context.MODE_PRIVATE);
    }

    public static void setShareStringData(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after it already sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public static String getShareStringData(String key) {
        return sp().getString(key, "");
    }

    public static void setShareIntData(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getShareIntData(String key) {
        // A missing int reads as 0, so a stored 0 and an absent key look the same.
        return sp().getInt(key, 0);
    }

    public static void setShareBooleanData(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getShareBooleanDefault(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}

package com.solbevex.electric.base.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtil {

    /** The parsers hand in "" + text, so an absent text arrives as "null": it reads as "". */
    public static String ReturnNull(String value) {
        return value == null || "null".equals(value) ? "" : value;
    }

    /** Deletes the files under path; with deleteThisPath the folder itself too. */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        File file = new File(path);
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteFolderFile(child.getPath(), true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }

    public static long getFolderSize(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * Compares dotted versions part by part as integers, a missing part counting as 0: "2.10" is
     * newer than "2.9.1". A non-digit part makes parseInt throw NumberFormatException.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("[.]");
        String[] y = b.split("[.]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    public static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String dateToYMDHMS() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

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

    public static String dateToYMDHMS() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

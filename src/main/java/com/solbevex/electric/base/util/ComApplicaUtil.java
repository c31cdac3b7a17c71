package com.solbevex.electric.base.util;

import android.os.Environment;
import android.widget.Toast;

import com.solbevex.electric.base.MyApplication;

import java.io.File;

/**
 * Toasts and the app's folders on external storage; ComFILE holds every file the app saves.
 */
public class ComApplicaUtil {
    public static String ComFILE = Environment.getExternalStorageDirectory().getPath() + "/com.electric";

    public static void show(String text) {
        Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void error(String text) {
        Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_LONG).show();
    }

    /** Folder of downloaded installers, ending in "/". */
    public static String packet_SAVEPATH() {
        return folder("/packet") + "/";
    }

    public static String screenshot_SAVEPATH() {
        return folder("/screenshot");
    }

    private static String folder(String name) {
        File file = new File(ComFILE + name);
        file.mkdirs();
        return file.getPath();
    }
}

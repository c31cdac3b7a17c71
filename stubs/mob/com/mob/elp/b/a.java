// Stand-in for MobSDK (not served here): shows a popup message over an activity, one at a time.
package com.mob.elp.b;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.mob.elp.PushMessage;

public class a {
    private static final a INSTANCE = new a();
    private Dialog dialog;

    public static a b() {
        return INSTANCE;
    }

    /** The dialog last shown, or null. */
    public Dialog a() {
        return dialog;
    }

    public void a(Activity activity, PushMessage message, String workId) {
        activity.runOnUiThread(() -> {
            dialog = new AlertDialog.Builder(activity).setMessage(message.content).setPositiveButton(android.R.string.ok, null).create();
            dialog.show();
        });
    }
}

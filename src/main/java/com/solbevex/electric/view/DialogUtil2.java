/*
 * Wraps a single ProgressDialog, created by the first show and reused afterwards with each new
 * message.
 */
package com.solbevex.electric.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialog with a message; one dialog per instance, reused by every show.
 */
public class DialogUtil2 {
    private Context context;
    private ProgressDialog dialog;

    public DialogUtil2(Context context) {
        this.context = context;
    }

    public void show(String message) {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            // Touches outside the dialog don't close it; this is set once, at creation.
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(message);
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before the first show or when the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

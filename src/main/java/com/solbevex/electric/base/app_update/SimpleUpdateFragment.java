/*
 * Shows the VersionInfo from the arguments as an alert whose 更新 button starts the download. A
 * required version removes every other way out of the dialog.
 */
package com.solbevex.electric.base.app_update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.solbevex.electric.base.util.ApkUpload;

/**
 * Asks whether to install the offered version; 更新 downloads and installs it through ApkUpload.
 */
public class SimpleUpdateFragment extends BaseUpdateDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        VersionInfo info = getVersionInfo();
        // For a required version, the back key and a touch outside no longer close the dialog.
        setCancelable(!info.isMustup());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(info.getTitle())
                .setMessage(info.getContent())
                .setPositiveButton("更新", (dialog, which) -> new ApkUpload(getActivity(), info.getUrl()).uploadApk());
        // Without 取消, 更新 is the only button.
        if (!info.isMustup()) {
            builder.setNegativeButton("取消", null);
        }
        return builder.create();
    }
}

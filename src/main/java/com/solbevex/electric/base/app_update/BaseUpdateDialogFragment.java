package com.solbevex.electric.base.app_update;

import android.app.DialogFragment;

/**
 * An update dialog; its arguments hold the VersionInfo under INTENT_KEY.
 */
public abstract class BaseUpdateDialogFragment extends DialogFragment {
    public static final String INTENT_KEY = "version_info";

    protected VersionInfo getVersionInfo() {
        return (VersionInfo) getArguments().getSerializable(INTENT_KEY);
    }
}

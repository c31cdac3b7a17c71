// Stand-in for MobSDK (not served here): activity lifecycle callbacks.
package com.mob.tools.utils;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityTracker {
    interface Tracker {
        void onCreated(Activity activity, Bundle savedInstanceState);

        void onStarted(Activity activity);

        void onResumed(Activity activity);

        void onPaused(Activity activity);

        void onStopped(Activity activity);

        void onSaveInstanceState(Activity activity, Bundle outState);

        void onDestroyed(Activity activity);
    }
}

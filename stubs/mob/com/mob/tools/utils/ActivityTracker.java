// Stand-in for MobSDK (not served here): activity lifecycle callbacks.
package com.mob.tools.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public interface ActivityTracker {
    /** Reports the application's activity lifecycle to the tracker, as the SDK does once it is started. */
    static void register(Application app, Tracker t) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { t.onCreated(a, b); }
            public void onActivityStarted(Activity a) { t.onStarted(a); }
            public void onActivityResumed(Activity a) { t.onResumed(a); }
            public void onActivityPaused(Activity a) { t.onPaused(a); }
            public void onActivityStopped(Activity a) { t.onStopped(a); }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { t.onSaveInstanceState(a, b); }
            public void onActivityDestroyed(Activity a) { t.onDestroyed(a); }
        });
    }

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

// Stand-in for MobSDK (not served here): holds the application context the Mob classes use and lets the push receiver track activities.
package com.mob;

import android.app.Application;
import android.content.Context;

import com.mob.tools.utils.ActivityTracker;

public class MobSDK {
    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
        ActivityTracker.register((Application) MobSDK.context, com.mob.elp.a.b.b());
    }

    /** null before init(). */
    public static Context getContext() {
        return context;
    }
}

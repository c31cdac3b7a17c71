// Stand-in for MobSDK (not served here): holds the application context the Mob classes use.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    /** null before init(). */
    public static Context getContext() {
        return context;
    }
}

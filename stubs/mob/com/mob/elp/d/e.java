// Stand-in for MobSDK (not served here): the SDK's error log.
package com.mob.elp.d;

import android.util.Log;

public class e {
    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    public void a(Throwable t) {
        Log.w("MobELP", t);
    }
}

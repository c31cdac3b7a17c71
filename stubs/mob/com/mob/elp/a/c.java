// Stand-in for MobSDK (not served here): handles a listener message (type 1): keeps it for the listeners, who get it on the next activity resume.
package com.mob.elp.a;

import android.os.Bundle;

import com.mob.elp.PushMessage;

public class c implements Runnable {
    private final b pm;
    private final Bundle bundle;
    private final String workId;

    public c(b pm, Bundle bundle, String workId) {
        this.pm = pm;
        this.bundle = bundle;
        this.workId = workId;
    }

    @Override
    public void run() {
        synchronized (pm.e_3) {
            pm.e_3.put(workId, new PushMessage(bundle));
        }
    }
}

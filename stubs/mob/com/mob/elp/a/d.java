// Stand-in for MobSDK (not served here): goes on with a popup message once its images are in: shows it, or keeps it.
package com.mob.elp.a;

import com.mob.elp.PushMessage;

public class d implements Runnable {
    private final b pm;
    private final PushMessage message;
    private final String workId;

    public d(b pm, PushMessage message, String workId) {
        this.pm = pm;
        this.message = message;
        this.workId = workId;
    }

    @Override
    public void run() {
        b.a(pm, message, workId);
    }
}

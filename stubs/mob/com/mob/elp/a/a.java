// Stand-in for MobSDK (not served here): handles a popup message (type 2): fetches its images, then shows it.
package com.mob.elp.a;

import android.os.Bundle;

import com.mob.MobSDK;
import com.mob.elp.PushMessage;

public class a implements Runnable {
    private final b pm;
    private final Bundle bundle;
    private final String workId;

    public a(b pm, Bundle bundle, String workId) {
        this.pm = pm;
        this.bundle = bundle;
        this.workId = workId;
    }

    @Override
    public void run() {
        b.a(pm, MobSDK.getContext(), new PushMessage(bundle), workId);
    }
}

// Stand-in for MobSDK (not served here): tries again to show one kept popup message.
package com.mob.elp.a;

import com.mob.elp.PushMessage;

import java.util.Map;

public class b$b implements Runnable {
    private final b pm;

    public b$b(b pm) {
        this.pm = pm;
    }

    @Override
    public void run() {
        Map.Entry<String, PushMessage> kept;
        synchronized (pm.c) {
            if (pm.c.isEmpty()) {
                return;
            }
            kept = pm.c.entrySet().iterator().next();
            pm.c.remove(kept.getKey());
        }
        b.a(pm, kept.getValue(), kept.getKey());
    }
}

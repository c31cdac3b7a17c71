// Stand-in for MobSDK (not served here): remembers until when each message (by workId) counts as already received.
package com.mob.elp.d;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class g {
    private final Map<String, Long> expiries = new HashMap<>();

    public g(Context context) {
    }

    /** The time in ms until which workId counts as received; 0 if never. */
    public synchronized long b(String workId) {
        Long millis = expiries.get(workId);
        return millis == null ? 0 : millis;
    }

    public synchronized void a(String workId, long millis) {
        expiries.put(workId, millis);
    }

    public synchronized void a(String workId) {
        expiries.remove(workId);
    }
}

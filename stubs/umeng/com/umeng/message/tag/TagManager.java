// Stand-in for Umeng push (not served here): the tags this device is registered under.
package com.umeng.message.tag;

import com.umeng.message.PushAgent;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagManager {
    private final PushAgent agent;
    private final Set<String> tags = new LinkedHashSet<>();

    public TagManager(PushAgent agent) {
        this.agent = agent;
    }

    /** Adds the tags; fails, adding none, while the device is unregistered. */
    public synchronized void addTags(TCallBack callback, String... newTags) {
        boolean registered = !agent.getRegistrationId().isEmpty();
        if (registered) {
            tags.addAll(Arrays.asList(newTags));
        }
        callback.onMessage(registered, getTags());
    }

    public synchronized Set<String> getTags() {
        return new LinkedHashSet<>(tags);
    }

    public interface TCallBack {
        /** tags: every tag the device now has. */
        void onMessage(boolean isSuccess, Set<String> tags);
    }
}

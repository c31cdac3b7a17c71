// Stand-in for MobSDK (not served here): the Mob push entry point; the app registers no listener.
package com.mob.elp;

public class MobELP {
    public interface PushMessageListener {
        void messageReceived(PushMessage message);
    }
}

// Stand-in for MobSDK (not served here): the Mob connection layer that hands pushed messages on.
package com.mob.mcl;

import android.os.Bundle;

public interface MCLSDK {
    interface ELPMessageListener {
        /** true when the message was already handled. */
        boolean messageReceived(Bundle message);
    }
}

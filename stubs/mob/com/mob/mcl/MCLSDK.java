// Stand-in for MobSDK (not served here): the Mob connection layer that hands pushed messages on (deliver: a message arrives).
package com.mob.mcl;

import android.os.Bundle;

public interface MCLSDK {
    interface ELPMessageListener {
        /** true when the message was already handled. */
        boolean messageReceived(Bundle message);
    }

    /** A message arriving on the push channel, handed to the SDK's message receiver; true when it was a repeat. */
    static boolean deliver(Bundle message) {
        return com.mob.elp.a.b.b().messageReceived(message);
    }
}

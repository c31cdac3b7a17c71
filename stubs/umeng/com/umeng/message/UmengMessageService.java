// Stand-in for Umeng push (not served here): the app's service that receives custom messages.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengMessageService extends Service {
    /** intent carries the message JSON under "body" (see entity.UMessage). */
    public abstract void onMessage(Context context, Intent intent);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

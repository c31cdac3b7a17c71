/*
 * Runs once per process before any screen opens. It publishes the instance first, because
 * ShareData, the toasts and the crash handler reach the context through getInstance. It then
 * creates the alarm channel, installs a crash handler that chains to the one it replaces, and
 * starts the map, SMS and push SDKs in that order.
 */
package com.solbevex.electric.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.mob.MobSDK;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.db.ExceptionDBManager;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives ShareData and ComApplicaUtil their context, creates the alarm notification channel,
 * starts the push, map and SMS SDKs, and records a crash in the Exception table, which
 * MainActivity uploads at the next start.
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate has run, so getInstance returns null to anything that asks earlier.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Notification channels exist from API 26; older systems post without one.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(LoginIP.PUSH_CHANNEL_ID, "告警", NotificationManager.IMPORTANCE_HIGH);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // Kept so that after the crash is recorded it still goes on to the handler that was there
        // before.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Runs on the crashing thread. It records the current account, password and stack trace as
        // one Exception row and sets the 异常退出 flag to 是, both before passing the crash on.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Map<String, String> map = new HashMap<String, String>();
            map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
            map.put("userPwd", Cfs119Class.getInstance().getUi_userPwd());
            map.put("exception", Log.getStackTraceString(e));
            new ExceptionDBManager(this).add(map);
            ShareData.setShareStringData("异常退出", "是");
            if (handler != null) {
                handler.uncaughtException(thread, e);
            }
        });
        SDKInitializer.initialize(this);
        MobSDK.init(this);
        PushAgent.getInstance(this).setPushIntentServiceClass(MyPushIntentService.class);
        // Both callbacks are empty, so the device token is not stored here and a failed
        // registration is not reported.
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }
}

// Stand-in for Umeng push (not served here): the device's push registration, with no push server: a test or run hands messages to deliver(body).
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.tag.TagManager;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private final TagManager tagManager = new TagManager(this);
    private String registrationId = "";
    private boolean enabled = true;
    private Class<? extends UmengMessageService> serviceClass;

    private PushAgent(Context context) {
        this.context = context;
    }

    /** One agent per application. */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PushAgent(app);
        }
        return instance;
    }

    /** Gives this device a new token. */
    public void register(IUmengRegisterCallback callback) {
        registrationId = UUID.randomUUID().toString().replace("-", "");
        callback.onSuccess(registrationId);
    }

    /** "" until register() has run. */
    public String getRegistrationId() {
        return registrationId;
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void enable(IUmengCallback callback) {
        enabled = true;
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        enabled = false;
        callback.onSuccess();
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    /** Counts an app start for statistics; there are none here. */
    public void onAppStart() {
    }

    /**
     * A pushed message (its JSON, see entity.UMessage) handed to a new instance of the service set by
     * setPushIntentServiceClass as the intent's "body". Returns false, delivering nothing, while
     * the device is unregistered, push is disabled or no service is set.
     */
    public boolean deliver(String body) {
        if (registrationId.isEmpty() || !enabled || serviceClass == null) {
            return false;
        }
        try {
            serviceClass.getDeclaredConstructor().newInstance().onMessage(context, new Intent().putExtra("body", body));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }
}

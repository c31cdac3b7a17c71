// Stand-in for Umeng push (not served here): told the device token once the device is registered.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String message);
}

// Stand-in for Umeng push (not served here): told whether enabling or disabling push worked.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String errorCode, String message);
}

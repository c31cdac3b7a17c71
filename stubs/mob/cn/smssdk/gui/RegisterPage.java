// Stand-in for SMSSDK (not served here): the phone + SMS-code page; no SMS is sent here, so a test hands in the verified phone.
package cn.smssdk.gui;

import android.content.Context;

import java.util.HashMap;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

public class RegisterPage {
    private static RegisterPage shown;
    private EventHandler callback;

    public void setRegisterCallback(EventHandler callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        shown = this;
    }

    /**
     * What the user does on the page last shown: verifies phone. Its callback hears of it and the
     * page closes. Returns false when no page is shown.
     */
    public static boolean submitVerifiedPhone(String phone) {
        RegisterPage page = shown;
        shown = null;
        if (page == null || page.callback == null) {
            return false;
        }
        HashMap<Object, Object> data = new HashMap<>();
        data.put("phone", phone);
        page.callback.afterEvent(SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE, SMSSDK.RESULT_COMPLETE, data);
        return true;
    }
}

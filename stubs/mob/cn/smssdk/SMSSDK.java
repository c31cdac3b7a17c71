// Stand-in for SMSSDK (not served here): event and result codes handed to an EventHandler.
package cn.smssdk;

public class SMSSDK {
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
}

// Stand-in for SMSSDK (not served here): told how an SMS verification went.
package cn.smssdk;

public class EventHandler {
    /** data: for a completed verification, a HashMap holding the verified "phone". */
    public void afterEvent(int event, int result, Object data) {
    }
}

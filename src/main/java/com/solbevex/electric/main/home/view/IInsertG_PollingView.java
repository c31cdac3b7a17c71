/*
 * Callbacks for an insert request: progress on/off, the payload as a JSON string, then a result
 * string or an error message.
 */
package com.solbevex.electric.main.home.view;

public interface IInsertG_PollingView {
    void showInsertProgress();

    void hideInsertProgress();

    void showInsertResult(String result);

    void setInsertError(String s);

    String getInsertJson();
}

/*
 * Callback contract for an insert screen that supplies its parameters as a key-value map, shows
 * and hides progress, and receives an error or a result message.
 */
package com.solbevex.electric.main.ConnectNode.view;

import java.util.Map;

public interface IInsertMonitorView {
    Map<String,String> getInsertParams();

    void showInsertProgress();

    void hideInsertProgress();

    void setInsertError(String error);

    void showInsertResult(String msg);
}

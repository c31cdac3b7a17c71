/*
 * Callback contract for an insert screen that supplies its parameters as one string and receives
 * progress, success and error callbacks.
 */
package com.solbevex.electric.main.ConnectNode.view;

public interface IInsertNodeView {

    String getInsertParams();

    void showInsertProgress();

    void hideInsertProgress();

    void insertSuccess(String msg);

    void setInsertError(String error);
}

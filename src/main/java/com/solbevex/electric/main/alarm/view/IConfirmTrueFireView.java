/*
 * Callbacks for confirming a real fire: show and hide progress, a bare error signal, the result
 * message, and the request JSON.
 */
package com.solbevex.electric.main.alarm.view;

/**
 * 确认真实火灾的MVP:View
 * **/
public interface IConfirmTrueFireView {

    void showProgress();

    void hideProgress();

    void setError();

    void showResult(String msg);

    String getJson();
}

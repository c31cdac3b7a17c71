/*
 * Callbacks for fetching one monitor's top alarm: progress on/off, the monitor id to query, then a
 * result string or an error message.
 */
package com.solbevex.electric.main.home.view;

public interface IGetMonitorTop1AlarmView {
    void showProgress();

    void hideProgress();

    String getMonitorid();

    void showData(String result);

    void setError(String s);
}

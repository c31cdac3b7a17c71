/*
 * Declares what a view supplies and receives for an alarm-list request: progress, error text,
 * parameters and a result map.
 */
package com.solbevex.electric.main.geographic.view;

import java.util.Map;

public interface IGetAlarmListView {
    void showProgress();

    void hideProgress();

    void setError(String error);

    Map<String, Object> getParams();
    void showData(Map<String, Object> data);
}

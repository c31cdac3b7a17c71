/*
 * Screen contract for MonitorOnline lists, using the plain showProgress, hideProgress, getParams,
 * setError and showData names, with requests built from a string parameter map.
 */
package com.solbevex.electric.main.statistics.view;

import com.solbevex.electric.main.statistics.entity.MonitorOnline;

import java.util.List;
import java.util.Map;

public interface IGetMonitorOnlineDataView {
    void showProgress();

    void hideProgress();

    Map<String, String> getParams();

    void setError(String error);

    void showData(List<MonitorOnline> data_monthData);
}

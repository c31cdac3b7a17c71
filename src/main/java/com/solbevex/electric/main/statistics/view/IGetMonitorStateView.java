/*
 * Screen contract for MonitorState lists with parameter, error and data methods but no progress
 * callbacks, so no loading state passes through it.
 */
package com.solbevex.electric.main.statistics.view;

import com.solbevex.electric.main.statistics.entity.MonitorState;

import java.util.List;
import java.util.Map;

public interface IGetMonitorStateView {
    Map<String, String> getParams();

    void setError(String error);

    void showData(List<MonitorState> data);
}

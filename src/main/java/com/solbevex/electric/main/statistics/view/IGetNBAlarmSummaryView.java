/*
 * Screen contract for NBAlarmSummary lists, using the plain method names with getParams_2 for its
 * string parameter map.
 */
package com.solbevex.electric.main.statistics.view;

import com.solbevex.electric.main.statistics.entity.NBAlarmSummary;

import java.util.List;
import java.util.Map;

public interface IGetNBAlarmSummaryView {
    void showProgress();

    void hideProgress();

    Map<String, String> getParams_2();

    void setError(String error);

    void showData(List<NBAlarmSummary> data);
}

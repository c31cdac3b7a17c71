/*
 * Screen contract for BJ100AlarmSummary lists. It supplies request parameters as a string map and
 * accepts an error text or the results, with no progress callbacks.
 */
package com.solbevex.electric.main.statistics.view;

import com.solbevex.electric.main.statistics.entity.BJ100AlarmSummary;

import java.util.List;
import java.util.Map;

public interface IGetBJ100AlarmSummaryView {

    Map<String,String> getBJ100AlarmSummaryParams();
    void setBJ100AlarmSummaryError(String error);
    void showBJ100AlarmSummaryData(List<BJ100AlarmSummary> summaryList);
}

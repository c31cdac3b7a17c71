/*
 * Screen contract for NBAlarmStatistics lists. Like IGetBj100StatisticsView, it supplies a single
 * string parameter and has prefixed progress, error and data callbacks.
 */
package com.solbevex.electric.main.statistics.view;

import com.solbevex.electric.main.statistics.entity.NBAlarmStatistics;

import java.util.List;

public interface IGetNBAlarmStatisticsView {
    void showNBAlarmStatisticsProgress();
    void hideNBAlarmStatisticsProgress();
    String getNBAlarmStatisticsParams();
    void setNBAlarmStatisticsError(String error);
    void showNBAlarmStatisticsData(List<NBAlarmStatistics> nbAlarmStatisticsList);
}

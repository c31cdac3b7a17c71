/*
 * Screen contract for BJ100AlarmSatistics lists whose request parameter is a single string rather
 * than a map. Its progress, error and data callbacks carry a BJ100Statistics prefix.
 */
package com.solbevex.electric.main.statistics.view;

import com.solbevex.electric.main.statistics.entity.BJ100AlarmSatistics;

import java.util.List;

public interface IGetBj100StatisticsView {

    void showBJ100StatisticsProgress();
    void hideBJ100StatisticsProgress();
    String getBJ100StatisticsParams();
    void setBJ100StatisticsError(String error);
    void showBJ100StatisticsDatga(List<BJ100AlarmSatistics> bj100AlarmSatisticsList);
}

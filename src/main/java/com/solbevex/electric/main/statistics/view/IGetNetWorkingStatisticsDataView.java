/*
 * Callbacks for GetNetWorkingStatisticsDataPresenter, which asks the view for no parameters.
 * Results arrive as LocationDevInfo lists on the main thread.
 */
package com.solbevex.electric.main.statistics.view;

import com.solbevex.electric.main.Analysis.entity.LocationDevInfo;

import java.util.List;

public interface IGetNetWorkingStatisticsDataView {
    void showProgress();
    void hideProgress();
    void setError(String error);
    void showData(List<LocationDevInfo> networkingList);
}

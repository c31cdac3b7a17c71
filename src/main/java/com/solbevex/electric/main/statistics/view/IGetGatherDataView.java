/*
 * Screen contract for MonthData lists. It uses the same five method names as IGetDateInstallView
 * and differs only in its result type.
 */
package com.solbevex.electric.main.statistics.view;

import com.solbevex.electric.main.statistics.entity.MonthData;

import java.util.List;
import java.util.Map;

public interface IGetGatherDataView {
    void showProgress();

    void hideProgress();

    Map<String, String> getParams_2();

    void setError(String error);

    void showData(List<MonthData> data_monthData);

}

/*
 * Callbacks a screen implements so GetAnalysisDataPresenter can read its date range and report
 * loading, data and errors.
 */
package com.solbevex.electric.main.Analysis.view;

import com.solbevex.electric.main.Analysis.entity.AlarmAnalysis;

import java.util.List;
import java.util.Map;

public interface IGetAnalysisDataView {

    void showProgress();
    void hideProgress();
    void showData(List<AlarmAnalysis> data);
    void setError(String msg);

    Map<String,String> getParams();
}

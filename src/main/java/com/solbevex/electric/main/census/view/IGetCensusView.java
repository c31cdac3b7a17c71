/*
 * Callbacks a census screen provides so the presenter can read request parameters and show
 * progress, errors and results.
 */
package com.solbevex.electric.main.census.view;

import com.solbevex.electric.main.census.entity.Census;

import java.util.List;
import java.util.Map;

public interface IGetCensusView {
    Map<String, String> getParams();

    void showProgress();

    void hideProgress();

    void setError(String str);

    void showData(List<Census> censuslist);
}

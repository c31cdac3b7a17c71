/*
 * Screen contract whose result is one map of string keys to objects rather than a list, requested
 * with a string parameter map.
 */
package com.solbevex.electric.main.statistics.view;

import java.util.Map;

public interface IGetDateInstallView {
    void showProgress();

    void hideProgress();

    Map<String, String> getParams_2();

    void setError(String error);

    void showData(Map<String, Object> data_DateStruct);

}

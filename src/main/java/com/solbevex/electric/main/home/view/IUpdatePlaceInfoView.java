/*
 * Callbacks for updating place info: progress on/off, parameters as one string, then a result
 * string or an error message, all under prefixed names.
 */
package com.solbevex.electric.main.home.view;

public interface IUpdatePlaceInfoView {
    void showUpdatePlaceInfoProgress();

    void hideUpdatePlaceInfoProgress();

    void showUpdatePlaceInfoResult(String result);

    void setUpdatePlaceInfoError(String s);

    String getUpdatePlaceInfoParams();
}

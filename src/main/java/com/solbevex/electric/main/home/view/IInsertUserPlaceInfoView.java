/*
 * Callbacks for inserting user place info: progress on/off, parameters as one string, then a
 * result string or an error message, all under prefixed names.
 */
package com.solbevex.electric.main.home.view;

public interface IInsertUserPlaceInfoView {
    void showInsertUserPlaceInfoProgress();

    void hideInsertUserPlaceInfoProgress();

    void showInsertUserPlaceInfoResult(String result);

    void setInsertUserPlaceInfoError(String s);

    String getInsertUserPlaceInfoParams();
}

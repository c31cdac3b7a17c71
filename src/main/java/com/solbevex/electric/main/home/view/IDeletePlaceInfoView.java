/*
 * Callbacks a place-deletion screen implements: progress on/off, request parameters as one string,
 * then a result string or an error message.
 */
package com.solbevex.electric.main.home.view;

public interface IDeletePlaceInfoView {
    void showDeletePlaceInfoProgress();

    void hideDeletePlaceInfoProgress();

    void showDeletePlaceInfoResult(String result);

    void setDeletePlaceInfoError(String s);

    String getDeletePlaceInfoParams();
}

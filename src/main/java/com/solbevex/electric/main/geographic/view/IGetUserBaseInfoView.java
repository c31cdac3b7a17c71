/*
 * Declares a user base-info view with progress, error text, string request parameters, and the
 * result as a map.
 */
package com.solbevex.electric.main.geographic.view;

import java.util.Map;

public interface IGetUserBaseInfoView {
    void showBaseInfoProgress();

    void hideBaseInfoProgress();

    void setBaseInfoError(String error);

    Map<String,String> getUserBaseInfoParams();

    void showBaseInfoData(Map<String, Object> data);
}

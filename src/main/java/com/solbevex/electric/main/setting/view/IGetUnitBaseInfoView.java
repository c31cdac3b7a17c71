/*
 * Callbacks for loading base info as a key-value map, with getParams_2 supplying the request
 * parameters.
 */
package com.solbevex.electric.main.setting.view;

import java.util.Map;

public interface IGetUnitBaseInfoView {
    void showUserBaseInfoProgress();

    void hideUserBaseInfoProgress();

    void setUserBaseInfoError(String msg);

    void showUserBaseInfoData(Map<String,Object> baseInfo);

    Map<String, String> getParams_2();
}

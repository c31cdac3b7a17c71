/*
 * Callbacks for loading one UserBaseInfo: progress, an error message and the result, with
 * getUserBaseInfoParams supplying the request as one string.
 */
package com.solbevex.electric.main.setting.view;

import com.solbevex.electric.main.setting.entity.UserBaseInfo;

public interface IGetUserBaseInfoView {
    void showUserBaseInfoProgress();

    void hideUserBaseInfoProgress();

    void setUserBaseInfoError(String msg);

    void showUserBaseInfoData(UserBaseInfo baseInfo);

    String getUserBaseInfoParams();
}

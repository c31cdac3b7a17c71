/*
 * A single callback that receives a loaded UserInfo for display.
 */
package com.solbevex.electric.main.setting.view;

import com.solbevex.electric.main.setting.entity.UserInfo;

public interface IGetUserInfoView {
	void showData(UserInfo userInfo);
}

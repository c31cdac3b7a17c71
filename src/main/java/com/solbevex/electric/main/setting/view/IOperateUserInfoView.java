/*
 * Callbacks for a user-info operation: progress, an error with no argument and result text, with
 * parameters from getParams_2.
 */
package com.solbevex.electric.main.setting.view;

import java.util.Map;

public interface IOperateUserInfoView {
	void showProgress();

	void hideProgress();

	void setError();

	void setResult(String msg);

	Map<String, Object> getParams_2();
}

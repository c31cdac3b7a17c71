/*
 * Callbacks for an insert request: progress, an error, and result text, with getInsertJson
 * supplying the body.
 */
package com.solbevex.electric.main.setting.view;

public interface IInsertUserBaseInfoView {
	void showInsertProgress();

	void hideInsertProgress();

	void setInsertError(String msg);

	void showInsertResult(String result);

	String getInsertJson();
}

/*
 * Callbacks for a base-info operation: progress, an error, and success text, with getJson
 * supplying the request.
 */
package com.solbevex.electric.main.setting.view;

public interface IOperateBaseInfoView {
	void showOperateProgress();

	void hideOperateProgress();

	void setOperateError(String msg);

	void operateSuccess(String userBaseInfos);

	String getJson();
}

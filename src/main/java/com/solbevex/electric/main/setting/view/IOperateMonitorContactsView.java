/*
 * Callbacks for an operation on monitor contacts: progress, an error with no argument, the request
 * map, and a result message.
 */
package com.solbevex.electric.main.setting.view;

import java.util.Map;

public interface IOperateMonitorContactsView {
	void showOperateProgress();

	void hideOperateProgress();

	void setOperateError();

	Map<String, Object> getOperateParams();

	void showOperateResult(String msg);
}

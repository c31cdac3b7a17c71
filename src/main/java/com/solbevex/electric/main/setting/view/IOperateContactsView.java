/*
 * Callbacks for an operation on contacts: progress and error, getOperateParams supplying the
 * request map, and showOperateResult receiving the resulting Contacts.
 */
package com.solbevex.electric.main.setting.view;

import com.solbevex.electric.main.setting.entity.Contacts;

import java.util.Map;

public interface IOperateContactsView {
	void showOperateProgress();

	void hideOperateProgress();

	void setOperateError(String msg);

	Map<String, Object> getOperateParams();

	void showOperateResult(Contacts contacts);
}

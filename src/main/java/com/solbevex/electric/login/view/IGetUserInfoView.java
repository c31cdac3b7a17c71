/*
 * Callback contract for GetUserInfoPresenter: it supplies the account to look up, toggles its own
 * progress indicator, and receives the details map or an error message.
 */
package com.solbevex.electric.login.view;

import java.util.Map;

public interface IGetUserInfoView {

	public void showResult(Map<String, Object> map);

	public String getUserAccount();

	public void showError(String msg);

	public void showUserInfoProgress();

	public void hideUserInfoProgress();

}

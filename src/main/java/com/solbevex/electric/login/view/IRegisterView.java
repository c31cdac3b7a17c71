/*
 * Callback contract for RegisterPresenter: it supplies the registration data as one string and
 * receives progress calls, an error message or the result map.
 */
package com.solbevex.electric.login.view;

import java.util.Map;

public interface IRegisterView {

	public String getData();

	public void setError(String error);

	public void showProgress();

	public void hideProgress();

	public void returnMap(Map<String, Object> list);
}

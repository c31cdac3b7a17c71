/*
 * Callback contract for GetContactsPresenter: it supplies the query parameter, toggles a progress
 * indicator, and receives the unit list or a bare error signal.
 */
package com.solbevex.electric.login.view;

import com.solbevex.electric.main.setting.entity.Unit;

import java.util.List;

public interface IGetContactsView {

	public void setError();

	public String getParams_2();

	public void showData(List<Unit> list);

	public void showProgress();

	public void hideProgress();
}

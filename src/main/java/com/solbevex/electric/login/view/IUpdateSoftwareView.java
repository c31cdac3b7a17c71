/*
 * Callback contract for UpdateSoftwarePresenter, which stores the fetched list here and reads it
 * back when choosing between the dialog and the next screen.
 */
package com.solbevex.electric.login.view;

import com.solbevex.electric.login.entity.updateSoftwareClass;

import java.util.List;

public interface IUpdateSoftwareView {

	public List<updateSoftwareClass> getUpdateList();

	public void setUpdateList(List<updateSoftwareClass> updateList);

	public void setError(String error);

	/**
	 * Called on the IO thread. A negative return selects showUpdateDialog, and any other value
	 * selects startActivity.
	 */
	public int getResult(List<updateSoftwareClass> list);

	public void showUpdateDialog(List<updateSoftwareClass> list);

	public void startActivity(List<updateSoftwareClass> list);

	public void showProgress();

	public void hideProgress();
}

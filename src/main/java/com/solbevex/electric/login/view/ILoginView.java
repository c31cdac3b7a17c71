/*
 * Callback contract for LoginPresenter: it supplies the credentials, network state, a database
 * manager and the two addresses the login chain uses. It receives progress calls, error text or
 * the built Cfs119Class.
 */
package com.solbevex.electric.login.view;

import android.net.NetworkInfo;

import com.solbevex.electric.db.CFS_loginDBManager;
import com.solbevex.electric.login.entity.Cfs119Class;

public interface ILoginView {

	public String getUsername();

	public String getPassword();

	public NetworkInfo getNetWorkInfo();

	public CFS_loginDBManager getDB();

	public void setError(String error);

	public String getLianTongIp();

	public String getDianXinIp();

	public void showProgress();

	public void hideProgress();

	public void login(Cfs119Class cc);

}

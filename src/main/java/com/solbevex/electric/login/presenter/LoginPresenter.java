/*
 * Checks the credentials the view holds and the network state, then runs a chain of login steps on
 * the IO scheduler and reports the outcome on the main thread. The chain queries through the
 * view's CFS_loginDBManager, fetches a response using the address from getLianTongIp, turns it
 * into JSON using the one from getDianXinIp, parses an object and builds a Cfs119Class from it.
 * Both the success and the error handler end with hideProgress after the view has received the
 * result or an error message.
 */
package com.solbevex.electric.login.presenter;

import android.text.TextUtils;

import com.solbevex.electric.login.biz.LoginBiz;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.login.entity.WebInfo;
import com.solbevex.electric.login.view.ILoginView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * 获取观察者接口如下:
 *      public String getUsername();
 *
 *      public String getPassword();
 *
 *      public NetworkInfo getNetWorkInfo();
 *
 *      public CFS_loginDBManager getDB();
 *
 *      public void setError(String error);
 *
 *      public void showProgress();
 *
 *      public void hideProgress();
 *
 *      public void login(Cfs119Class cc);
 *
 * 调用userLogin()方法执行登录操作
 *
 */
public class LoginPresenter {

	private ILoginView view;
	private LoginBiz biz;
	/**
	 * Shared instance from Cfs119Class.getInstance(). showData decides success from its comm_ip
	 * rather than from the emitted object.
	 */
	private Cfs119Class cfs119 = Cfs119Class.getInstance();

	public LoginPresenter(ILoginView view) {
		this.view = view;
		biz = new LoginBiz();
	}

	public void userLogin() {
		// Empty input, or input containing the character 请, is rejected with a prompt and no
		// request is made. The password check runs only if the username passes.
		if (TextUtils.isEmpty(view.getUsername()) || view.getUsername().contains("请")) {
			view.setError("请输入20位以内的账号");
			return;
		}
		if (TextUtils.isEmpty(view.getPassword()) || view.getPassword().contains("请")) {
			view.setError("请输入20位以内的密码");
			return;
		}
		// A null NetworkInfo is treated the same as an unavailable one.
		if (view.getNetWorkInfo() == null || !view.getNetWorkInfo().isAvailable())
			view.setError("无互联网连接");
		else
			login();
	}

	private void login() {
		// An exception in any step below, including a failed cast of the parsed object to WebInfo,
		// goes to onError and so to showError.
		biz.queryData(view.getUsername(), view.getPassword(), view.getDB())
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(() -> view.showProgress())
				// doOnSubscribe在主线程中执行
				.subscribeOn(AndroidSchedulers.mainThread())
				// 通过联通IP获取数据
				.flatMap(list -> 
						biz.getStringObserable(list, view.getUsername(), view.getPassword(), view.getLianTongIp()))
				// 返回json数据
				.map(s -> biz.getJson(s, view.getUsername(), view.getPassword(), view.getDianXinIp()))
				// 返回从json数据中解析出来的对象
				.map(s -> biz.getObject(s, view.getUsername(), view.getDB()))
				// 返回一个经过初始化的Cfs119Class对象
				.flatMap(o -> biz.getCfs119(o, (WebInfo) o, view.getUsername(), view.getPassword(), view.getDB()))
				// 结果在主线程中处理
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Cfs119Class>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						showError(e);
					}

					@Override
					public void onNext(Cfs119Class cc) {
						showData(cc);
					}
		});
	}

	private void showData(Cfs119Class cc) {
		if (cfs119.getComm_ip() != null) {
			view.login(cc);
		} else {
			view.setError("登录失败!");
		}
		view.hideProgress();
	}

	private void showError(Throwable e) {
		String error = e.toString();
		// The error is matched by substring against the throwable's toString. Only exceptions
		// whose text carries one of these phrases get a specific message, and all others get the
		// generic failure text.
		if (error.contains("用户名密码错误"))
			view.setError("用户名密码错误!");
		else if (error.contains("系统正在升级"))
			view.setError("系统正在升级!");
		else if (error.contains("账户已过期"))
			view.setError("账户已过期!");
		else
			view.setError("登录失败!");

		view.hideProgress();
	}

}

/*
 * Fetches a user's details for the account the view supplies on the IO scheduler, with
 * showUserInfoProgress started on the main thread when the chain subscribes. In both handlers
 * hideUserInfoProgress is called first, then the view gets the result map or a fixed
 * connection-failure message on the main thread.
 */
package com.solbevex.electric.login.presenter;

import com.solbevex.electric.login.biz.GetUserInfoBiz;
import com.solbevex.electric.login.view.IGetUserInfoView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUserInfoPresenter {

	private IGetUserInfoView view;
	private GetUserInfoBiz biz;

	public GetUserInfoPresenter(IGetUserInfoView view) {
		this.view = view;
		biz = new GetUserInfoBiz();
	}

	public void showData() {
		biz.getData(view.getUserAccount())
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(() -> view.showUserInfoProgress())
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Map<String, Object>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						view.hideUserInfoProgress();
						// Every error gets this same message, and the throwable is not inspected.
						view.showError("与服务器连接失败..请稍后重试");
					}

					@Override
					public void onNext(Map<String, Object> map) {
						view.hideUserInfoProgress();
						view.showResult(map);
					}
				});
	}

}

/*
 * Submits the registration data string from the view, running the request on the IO scheduler
 * while a progress indicator shown on the main thread is visible. The returned map or a chosen
 * error message reaches the view on the main thread, and hideProgress is called in both cases.
 */
package com.solbevex.electric.login.presenter;

import com.solbevex.electric.login.biz.RegisterBiz;
import com.solbevex.electric.login.view.IRegisterView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter {

	private IRegisterView view;
	private RegisterBiz biz;

	public RegisterPresenter(IRegisterView view) {
		this.view = view;
		biz = new RegisterBiz();
	}

	public void register() {
		biz.getData(view.getData())
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(() -> view.showProgress())
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Map<String, Object>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Errors are sorted by substring of toString. An exception whose text has
						// neither phrase gets its full text appended to a generic message.
						if (e.toString().contains("网络错误"))
							view.setError("与服务器连接失败..请稍后重试");
						else if (e.toString().contains("注册失败"))
							view.setError("注册失败,请稍后重试");
						else
							view.setError("发生了一个未知的异常:" + e.toString());
						view.hideProgress();
					}

					@Override
					public void onNext(Map<String, Object> map) {
						view.hideProgress();
						view.returnMap(map);
					}
				});

	}
}

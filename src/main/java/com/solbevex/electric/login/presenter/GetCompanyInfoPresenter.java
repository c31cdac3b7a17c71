/*
 * Asks the company-info business object for records matching the name the view supplies, runs the
 * request on the IO scheduler and hands the view either the list or a fixed connection-error
 * message on the Android main thread. No progress indicator is shown, and onCompleted does
 * nothing.
 */
package com.solbevex.electric.login.presenter;

import com.solbevex.electric.login.biz.GetCompanyInfoBiz;
import com.solbevex.electric.login.view.IGetCompanyInfoView;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCompanyInfoPresenter {

	private IGetCompanyInfoView view;
	private GetCompanyInfoBiz biz;

	public GetCompanyInfoPresenter(IGetCompanyInfoView view) {
		this.view = view;
		biz = new GetCompanyInfoBiz();
	}

	public void showData() {
		// The company name is read on the calling thread when showData is invoked, before anything
		// subscribes.
		Observable<List<Map<String, Object>>> observable = biz.getData(view.getCompanyName());

		observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<List<Map<String, Object>>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						view.setError("与服务器连接中断..请稍后重试");
					}

					@Override
					public void onNext(List<Map<String, Object>> list) {
						view.showData(list);
					}
				});

	}

}

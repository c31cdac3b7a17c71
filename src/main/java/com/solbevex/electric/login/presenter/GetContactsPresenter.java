/*
 * Loads the list of units for the value the view returns from getParams_2, fetching on the IO
 * scheduler while a progress indicator is shown. Results and failures both arrive on the main
 * thread, where the indicator is hidden before the list or the error signal is passed on.
 */
package com.solbevex.electric.login.presenter;

import com.solbevex.electric.login.view.IGetContactsView;
import com.solbevex.electric.main.setting.biz.GetContactsBiz;
import com.solbevex.electric.main.setting.entity.Unit;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * 获取观察者接口如下:
 *      public void setError();
 *
 *      public String getParams_2();
 *
 *      public void showData(List<Unit> list);
 *
 *      public void showProgress();
 *
 *      public void hideProgress();
 */
public class GetContactsPresenter {

	private IGetContactsView view;
	private GetContactsBiz biz;

	public GetContactsPresenter(IGetContactsView view) {
		this.view = view;
		biz = new GetContactsBiz();
	}

	public void showData() {
		// The later subscribeOn(mainThread) is the nearest one below doOnSubscribe, so
		// showProgress runs on the main thread, while the upstream subscribeOn(io) still decides
		// where the fetch itself runs.
		biz.getData(view.getParams_2())
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(() -> view.showProgress())
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<List<Unit>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						view.hideProgress();
						view.setError();
					}

					@Override
					public void onNext(List<Unit> list) {
						view.hideProgress();
						view.showData(list);
					}
				});
	}

}

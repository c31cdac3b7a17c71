/*
 * Fetches the software update records on the IO scheduler, stores them in the view and asks the
 * view to score them. Then, on the main thread, it either shows an update dialog or starts the
 * next screen.
 */
package com.solbevex.electric.login.presenter;

import com.solbevex.electric.login.biz.UpdateSoftwareBiz;
import com.solbevex.electric.login.view.IUpdateSoftwareView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateSoftwarePresenter {

	private IUpdateSoftwareView view;
	private UpdateSoftwareBiz biz;

	public UpdateSoftwarePresenter(IUpdateSoftwareView view) {
		this.view = view;
		biz = new UpdateSoftwareBiz();
	}

	public void update() {
		biz.getUpdateSoftware()
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(() -> view.showProgress())
				.subscribeOn(AndroidSchedulers.mainThread())
				.map((list1) -> {
					// This map runs on the IO thread, so setUpdateList and getResult are called
					// off the main thread. setUpdateList must come first, because onNext reads the
					// list back through getUpdateList.
					view.setUpdateList(list1);
					return view.getResult(list1);
				}).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Integer>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						view.hideProgress();

						if (e.toString().contains("无法取得数据"))
							view.setError("无法取得数据..程序即将关闭");
						else
							view.setError("无法取得更新记录");
					}

					@Override
					public void onNext(Integer integer) {
						view.hideProgress();
						// A negative score, such as -1, opens the update dialog. Zero or any
						// positive value goes straight to startActivity.
						if (integer < 0)
							view.showUpdateDialog(view.getUpdateList());
						else
							view.startActivity(view.getUpdateList());
					}
				});
	}

}

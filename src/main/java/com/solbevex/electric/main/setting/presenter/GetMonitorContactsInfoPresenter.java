/*
 * Fetches the monitor contacts list through GetMonitorContactsInfoBiz and hands it to the view.
 * showData reads the request parameters from the view and runs the biz request on the io
 * scheduler. It shows progress on the main thread as the subscription starts. The list or the
 * failure comes back on the main thread, and progress is hidden first in both cases.
 */
package com.solbevex.electric.main.setting.presenter;

import com.solbevex.electric.main.setting.biz.GetMonitorContactsInfoBiz;
import com.solbevex.electric.main.setting.entity.MonitorContacts;
import com.solbevex.electric.main.setting.view.IGetMonitorContactsInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMonitorContactsInfoPresenter {
    private IGetMonitorContactsInfoView view;

    private GetMonitorContactsInfoBiz biz;

    public GetMonitorContactsInfoPresenter(IGetMonitorContactsInfoView view) {
        this.view = view;
        biz = new GetMonitorContactsInfoBiz();
    }

    public void showData() {
        // getParams_2 is evaluated on the thread that calls showData, before any scheduler switch,
        // so the request uses the view's values at that moment.
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // In RxJava 1 a doOnSubscribe action runs on the scheduler of the next
                    // subscribeOn below it, so this runs on the main thread. The first
                    // subscribeOn, io, still decides where the request itself runs.
                    view.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MonitorContacts>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // The Throwable is not passed on, so the view only learns that the call
                        // failed, not why.
                        view.setError();
                    }

                    @Override
                    public void onNext(List<MonitorContacts> contactses) {
                        view.hideProgress();
                        view.showData(contactses);
                    }
                });
    }
}

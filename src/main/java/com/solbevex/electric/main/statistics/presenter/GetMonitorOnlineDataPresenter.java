/*
 * Loads MonitorOnline records for the view's getParams parameters and shows them. The request runs
 * on the io scheduler after progress is shown on the main thread. The observer, on the main
 * thread, hides progress and then passes either the list or the exception text to the view;
 * onCompleted does nothing.
 */
package com.solbevex.electric.main.statistics.presenter;

import com.solbevex.electric.main.statistics.biz.GetMonitorOnlineDataBiz;
import com.solbevex.electric.main.statistics.entity.MonitorOnline;
import com.solbevex.electric.main.statistics.view.IGetMonitorOnlineDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMonitorOnlineDataPresenter {

    private IGetMonitorOnlineDataView view;

    private GetMonitorOnlineDataBiz biz;

    public GetMonitorOnlineDataPresenter(IGetMonitorOnlineDataView view) {
        this.view = view;
        this.biz = new GetMonitorOnlineDataBiz();
    }

    public void showData() {
        biz.getData(view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MonitorOnline>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // The view gets the throwable's toString, not a prepared message, unlike
                        // presenters in this package that pass fixed text.
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<MonitorOnline> list) {
                        view.hideProgress();
                        view.showData(list);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

/*
 * Loads alarm-list data for an IGetAlarmListView. It builds the request from the view's params,
 * runs the fetch on the io scheduler and delivers the resulting map on the Android main thread. It
 * hides progress before passing on either the data or the error text.
 */
package com.solbevex.electric.main.geographic.presenter;

import com.solbevex.electric.main.geographic.biz.GetTodayAlarmInfoBiz;
import com.solbevex.electric.main.geographic.view.IGetAlarmListView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAlarmListPresenter {

    private IGetAlarmListView view;
    private GetTodayAlarmInfoBiz biz;

    public GetAlarmListPresenter(IGetAlarmListView view) {
        this.view = view;
        biz = new GetTodayAlarmInfoBiz();
    }

    public void showData() {
        // doOnSubscribe sits under the main-thread subscribeOn, so the progress indicator appears
        // on the UI thread, while the io subscribeOn nearest the source decides where the fetch
        // itself runs.
        biz.getData(view.getParams())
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
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(Map<String, Object> map) {
                        view.hideProgress();
                        view.showData(map);
                    }
                });
    }
}

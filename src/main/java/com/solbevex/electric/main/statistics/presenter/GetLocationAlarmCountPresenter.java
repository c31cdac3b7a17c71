/*
 * Loads alarm counts by location as a key-value map for the view's getParams parameters. showData
 * shows progress as it subscribes and fetches on the io scheduler. On the main thread, it hides
 * progress and then gives the view either the map or the exception's text.
 */
package com.solbevex.electric.main.statistics.presenter;

import com.solbevex.electric.main.statistics.biz.GetLocationAlarmCountBiz;
import com.solbevex.electric.main.statistics.view.IGetLocationAlarmCountVIew;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetLocationAlarmCountPresenter {

    private IGetLocationAlarmCountVIew view;
    private GetLocationAlarmCountBiz biz;

    public GetLocationAlarmCountPresenter(IGetLocationAlarmCountVIew view) {
        this.view = view;
        this.biz = new GetLocationAlarmCountBiz();
    }

    public void showData() {
        biz.getData(view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, Object>>() {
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

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

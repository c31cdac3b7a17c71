/*
 * Loads install data by date as a key-value map, using the view's getParams_2 parameters. showData
 * shows progress on the main thread when subscribed and runs the request on the io scheduler. Back
 * on the main thread, it hides progress and hands the map or the exception's text to the view.
 */
package com.solbevex.electric.main.statistics.presenter;

import com.solbevex.electric.main.statistics.biz.GetDateInstallDataBiz;
import com.solbevex.electric.main.statistics.view.IGetDateInstallView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetDateInstallPresenter {

    private IGetDateInstallView view;
    private GetDateInstallDataBiz biz;
    public GetDateInstallPresenter(IGetDateInstallView view) {
        this.view = view;
        this.biz = new GetDateInstallDataBiz();
    }

    public void showData() {
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Passes the raw exception text, so the view shows whatever toString
                        // gives, class name included.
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

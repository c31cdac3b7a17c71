/*
 * Loads a list of PlaceMonitorInfo for the parameters from IGetPlaceMonitorInfoView and reports
 * back through that view's PlaceMonitorInfo-specific progress, data and error callbacks. The
 * request runs on an io thread, and every view call is made on the main thread.
 */
package com.solbevex.electric.main.home.presenter;

import com.solbevex.electric.main.home.biz.GetPlaceMonitorInfoBiz;
import com.solbevex.electric.main.home.entity.PlaceMonitorInfo;
import com.solbevex.electric.main.home.view.IGetPlaceMonitorInfoView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * <p>Describe: 获取用户下的场所监控信息</p>
 */

public class GetPlaceMonitorInfoPresenter {
    /**
     * Supplies getPlaceMonitorInfoParams() and receives every callback. It is set once in the
     * constructor.
     */
    private IGetPlaceMonitorInfoView view;
    private GetPlaceMonitorInfoBiz biz;

    public GetPlaceMonitorInfoPresenter(IGetPlaceMonitorInfoView view) {
        this.view = view;
        biz = new GetPlaceMonitorInfoBiz();
    }

    public void showData() {
        // The parameters are read synchronously on the calling thread before scheduling, so the
        // view must already hold them when showData() is called.
        biz.getData(view.getPlaceMonitorInfoParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showPlaceMonitorInfoProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PlaceMonitorInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The whole list arrives in a single emission. Progress is hidden first, then
                    // the list is handed to the view.
                    @Override
                    public void onNext(List<PlaceMonitorInfo> value) {
                        view.hidePlaceMonitorInfoProgress();
                        view.showPlaceMonitorInfoData(value);
                    }

                    // A failed request hides the progress indicator and passes only e.toString(),
                    // the class name plus message, to the view.
                    @Override
                    public void onError(Throwable e) {
                        view.hidePlaceMonitorInfoProgress();
                        view.setPlaceMonitorInfoError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}

/*
 * Fetches the latest single alarm for one monitor, chosen by
 * IGetMonitorTop1AlarmView.getMonitorid(), and delivers it to the view as a plain String. The
 * presenter does not parse the value; it only wraps the request with progress and error handling.
 */
package com.solbevex.electric.main.home.presenter;

import com.solbevex.electric.main.home.biz.GetMonitorTop1AlarmBiz;
import com.solbevex.electric.main.home.view.IGetMonitorTop1AlarmView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>Describe: 获取最新的一条报警信息</p>
 */

public class GetMonitorTop1AlarmPresenter {
    private IGetMonitorTop1AlarmView view;
    private GetMonitorTop1AlarmBiz biz;

    public GetMonitorTop1AlarmPresenter(IGetMonitorTop1AlarmView view) {
        this.view = view;
        biz = new GetMonitorTop1AlarmBiz();
    }

    /**
     * The monitor id is read once, when showData() is called. Changing it later does not affect a
     * request that has already started.
     */
    public void showData() {
        biz.getData(view.getMonitorid())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Progress is hidden before the string is shown. Both calls run on the main
                    // thread via observeOn.
                    @Override
                    public void onNext(String value) {
                        view.hideProgress();
                        view.showData(value);
                    }

                    // On failure, the view gets the throwable's toString() text instead of a
                    // value.
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}

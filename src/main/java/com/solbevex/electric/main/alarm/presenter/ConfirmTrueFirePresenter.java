/*
 * Sends the view's JSON through ConfirmTrueFireBiz and reports the reply back to the view on the
 * main thread, with a progress indicator around the request.
 */
package com.solbevex.electric.main.alarm.presenter;

import com.solbevex.electric.main.alarm.biz.ConfirmTrueFireBiz;
import com.solbevex.electric.main.alarm.view.IConfirmTrueFireView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfirmTrueFirePresenter {

    private ConfirmTrueFireBiz biz;
    private IConfirmTrueFireView view;

    public ConfirmTrueFirePresenter(IConfirmTrueFireView view) {
        this.view = view;
        biz = new ConfirmTrueFireBiz();
    }

    /**
     * The first subscribeOn puts the request on the io scheduler, and the second makes
     * doOnSubscribe, and with it showProgress, run on the main thread.
     */
    public void confirm() {
        biz.confirm(view.getJson())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // No error detail reaches the view; it only learns that the call failed.
                        view.setError();
                    }

                    @Override
                    public void onNext(String value) {
                        view.hideProgress();
                        view.showResult(value);
                    }
                });
    }
}

/*
 * Creates a new place record by sending the view's parameters to InsertUserPlaceInfoBiz.operate.
 * It then reports the String result or the error back to IInsertUserPlaceInfoView, with a progress
 * indicator around the request.
 */
package com.solbevex.electric.main.home.presenter;

import com.solbevex.electric.main.home.biz.InsertUserPlaceInfoBiz;
import com.solbevex.electric.main.home.view.IInsertUserPlaceInfoView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>Describe: 新增场所信息</p>
 */

public class InsertUserPlaceInfoPresenter {
    /**
     * Supplies getInsertUserPlaceInfoParams() and receives all of the progress, result and error
     * callbacks.
     */
    private IInsertUserPlaceInfoView view;
    private InsertUserPlaceInfoBiz biz;

    public InsertUserPlaceInfoPresenter(IInsertUserPlaceInfoView view) {
        this.view = view;
        biz = new InsertUserPlaceInfoBiz();
    }

    /**
     * showData() sends the insert request through operate; it does not only display data. The
     * parameters are read synchronously on the calling thread before the work moves to io.
     */
    public void showData() {
        biz.operate(view.getInsertUserPlaceInfoParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showInsertUserPlaceInfoProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The reply is a single String, delivered on the main thread. Progress is
                    // hidden before it is shown.
                    @Override
                    public void onNext(String value) {
                        view.hideInsertUserPlaceInfoProgress();
                        view.showInsertUserPlaceInfoResult(value);
                    }

                    // A failed insert hides the progress indicator and passes e.toString() to the
                    // view.
                    @Override
                    public void onError(Throwable e) {
                        view.hideInsertUserPlaceInfoProgress();
                        view.setInsertUserPlaceInfoError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}

/*
 * Performs an operation on a unit's notification person using parameters from the view, and
 * reports the string result. The biz call runs on an IO thread. The operate progress is shown on
 * the main thread when subscription starts. Success or failure is handled on the main thread, and
 * both paths hide the progress before updating the view.
 */
package com.solbevex.electric.main.node.presenter;

import com.solbevex.electric.main.node.biz.OperateUnitNotificationPersonBiz;
import com.solbevex.electric.main.node.view.IOperateUnitNotificationPersonView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperateUnitNotificationPersonPresenter {

    private IOperateUnitNotificationPersonView view;
    private OperateUnitNotificationPersonBiz biz;

    public OperateUnitNotificationPersonPresenter(IOperateUnitNotificationPersonView view) {
        this.view = view;
        this.biz = new OperateUnitNotificationPersonBiz();
    }

    /**
     * The parameters are read once, at call time; later changes in the view do not affect a
     * request already sent.
     */
    public void operate() {
        biz.operate(view.getOperateParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()-> view.showOperateProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideOperateProgress();
                        // The raw toString of the exception is shown to the user.
                        view.setOperateError(e.toString());
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideOperateProgress();
                        view.showOperateResult(s);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

/*
 * Runs a payment operation through OperatePaymentBiz, using parameters from the view, and reports
 * the returned string. The request runs on the io scheduler. Progress is shown on the main thread
 * when the subscription starts. The result or the error text arrives on the main thread after
 * progress is hidden.
 */
package com.solbevex.electric.main.setting.presenter;

import com.solbevex.electric.main.setting.biz.OperatePaymentBiz;
import com.solbevex.electric.main.setting.view.IOperatePaymentView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperatePaymentPresenter {
    private IOperatePaymentView view;

    private OperatePaymentBiz biz;

    public OperatePaymentPresenter(IOperatePaymentView view) {
        this.view = view;
        biz = new OperatePaymentBiz();
    }

    public void operate() {
        // getParams_2 is read once, when operate() is called, on the calling thread.
        biz.operate(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showOperatePaymentProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideOperatePaymentProgress();
                        // The error text is e.toString(): the exception class name, then ": " and
                        // the message if present.
                        view.setOperatePaymentError(e.toString());
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideOperatePaymentProgress();
                        view.showOperatePaymentResult(s);
                    }
                });
    }



}

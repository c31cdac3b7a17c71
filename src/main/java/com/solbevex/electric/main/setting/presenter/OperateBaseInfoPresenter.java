/*
 * Sends a JSON operation produced by the view to OperateBaseInfoBiz and reports the returned
 * string as a success. The call runs on the io scheduler. Progress is shown on the main thread
 * when the subscription starts. Success or error is delivered on the main thread, and progress is
 * hidden first in both cases.
 */
package com.solbevex.electric.main.setting.presenter;

import com.solbevex.electric.main.setting.biz.OperateBaseInfoBiz;
import com.solbevex.electric.main.setting.view.IOperateBaseInfoView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperateBaseInfoPresenter {

    private IOperateBaseInfoView view;

    private OperateBaseInfoBiz biz;

    public OperateBaseInfoPresenter(IOperateBaseInfoView view) {
        this.view = view;
        biz = new OperateBaseInfoBiz();
    }

    public void operate() {
        // getJson is called once, when operate() runs, on the caller's thread.
        biz.operate(view.getJson())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showOperateProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideOperateProgress();
                        // The error text is e.toString(), the class name plus the message.
                        view.setOperateError(e.toString());
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideOperateProgress();
                        // Any emitted string is treated as success. Its content is not inspected
                        // before operateSuccess is called.
                        view.operateSuccess(s);
                    }
                });

    }
}

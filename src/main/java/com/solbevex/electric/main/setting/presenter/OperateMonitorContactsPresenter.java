/*
 * Runs a monitor contacts operation through OperateMonitorContactsBiz, using parameters from the
 * view, and reports the returned string. The work runs on the io scheduler. Progress is shown on
 * the main thread when the subscription starts. The result or a bare error signal reaches the view
 * on the main thread after progress is hidden.
 */
package com.solbevex.electric.main.setting.presenter;

import com.solbevex.electric.main.setting.biz.OperateMonitorContactsBiz;
import com.solbevex.electric.main.setting.view.IOperateMonitorContactsView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperateMonitorContactsPresenter {
    private IOperateMonitorContactsView view;

    private OperateMonitorContactsBiz biz;

    public OperateMonitorContactsPresenter(IOperateMonitorContactsView view) {
        this.view = view;
        biz = new OperateMonitorContactsBiz();
    }

    public void operate() {
        // getOperateParams is evaluated before subscribing. showOperateProgress then runs on the
        // main thread through the doOnSubscribe and subscribeOn pair.
        biz.operate(view.getOperateParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()-> view.showOperateProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideOperateProgress();
                        // setOperateError takes no argument, so the Throwable is discarded here.
                        view.setOperateError();
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideOperateProgress();
                        view.showOperateResult(s);
                    }
                });
    }


}

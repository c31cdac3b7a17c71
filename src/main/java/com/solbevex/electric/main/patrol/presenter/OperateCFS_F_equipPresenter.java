/*
 * Sends an add-or-update request built from the view's getParams_2 map through
 * OperateCFS_F_equipBiz and reports the string reply. The request is subscribed on the IO
 * scheduler and observed on the main thread. No progress indicator is shown, and failures pass
 * only the exception message to setError.
 */
package com.solbevex.electric.main.patrol.presenter;

import com.solbevex.electric.main.patrol.biz.OperateCFS_F_equipBiz;
import com.solbevex.electric.main.patrol.view.IOperateCFS_F_equipView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adds or updates a device or checkpoint (getParams_2).
 */
public class OperateCFS_F_equipPresenter {

    private IOperateCFS_F_equipView view;
    private OperateCFS_F_equipBiz biz;

    public OperateCFS_F_equipPresenter(IOperateCFS_F_equipView view) {
        this.view = view;
        this.biz = new OperateCFS_F_equipBiz();
    }

    public void operate() {
        biz.operate(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setError(e.getMessage());
                    }

                    @Override
                    public void onNext(String t) {
                        // The reply string is forwarded without checking its content, so
                        // interpreting it is up to the view.
                        view.success(t);
                    }
                });
    }
}

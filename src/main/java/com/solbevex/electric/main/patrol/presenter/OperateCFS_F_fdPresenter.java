/*
 * Submits a hazard report or update built from the view's getOperateParams map and reports the
 * string reply. The view's operate progress indicator is shown before the request. The request
 * runs on the IO scheduler, and on the main thread both callbacks hide the indicator before
 * passing on the reply or the exception message.
 */
package com.solbevex.electric.main.patrol.presenter;

import com.solbevex.electric.main.patrol.biz.OperateCFS_F_fdBiz;
import com.solbevex.electric.main.patrol.view.IOperateCFS_F_fdView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reports or updates a hazard (getOperateParams).
 */
public class OperateCFS_F_fdPresenter {

    private IOperateCFS_F_fdView view;
    private OperateCFS_F_fdBiz biz;

    public OperateCFS_F_fdPresenter(IOperateCFS_F_fdView view) {
        this.view = view;
        this.biz = new OperateCFS_F_fdBiz();
    }

    /**
     * Each call submits again, and nothing here stops a second call while one is still running.
     */
    public void update() {
        view.showOperateProgress();
        biz.operate(view.getOperateParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideOperateProgress();
                        view.setOperateError(e.getMessage());
                    }

                    @Override
                    public void onNext(String t) {
                        view.hideOperateProgress();
                        view.success(t);
                    }
                });
    }
}

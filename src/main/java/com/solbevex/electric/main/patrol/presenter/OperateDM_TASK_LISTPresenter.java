/*
 * Sends an update for a hazard-handling task, using the map the view returns from getParams_2, and
 * reports the server's string reply. The view's progress indicator is shown first, and the request
 * runs on the IO scheduler. On the main thread the indicator is hidden before success receives the
 * reply or setError receives the exception message.
 */
package com.solbevex.electric.main.patrol.presenter;

import com.solbevex.electric.main.patrol.biz.OperateDM_TASK_LISTBiz;
import com.solbevex.electric.main.patrol.view.IOperateDM_TASK_LISTView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Updates a hazard-handling task (getParams_2).
 */
public class OperateDM_TASK_LISTPresenter {

    private IOperateDM_TASK_LISTView view;
    private OperateDM_TASK_LISTBiz biz;

    public OperateDM_TASK_LISTPresenter(IOperateDM_TASK_LISTView view) {
        this.view = view;
        this.biz = new OperateDM_TASK_LISTBiz();
    }

    public void operate() {
        view.showProgress();
        // The parameters are read once, at call time, so later changes in the view do not affect
        // this request.
        biz.operate(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.getMessage());
                    }

                    @Override
                    public void onNext(String t) {
                        view.hideProgress();
                        view.success(t);
                    }
                });
    }
}

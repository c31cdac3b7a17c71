/*
 * Uploads the data described by the view's getSynchronousParams map through SynchronousBiz and
 * reports the string reply. The synchronous progress indicator is shown before the upload. It is
 * hidden on the main thread in both the success and the error callback, and then the outcome is
 * reported. The reply is passed unchanged to synchronousSuccess for the view to interpret.
 */
package com.solbevex.electric.main.patrol.presenter;

import com.solbevex.electric.main.patrol.biz.SynchronousBiz;
import com.solbevex.electric.main.patrol.view.ISynchronousDataView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads the offline inspections (getSynchronousParams).
 */
public class SynchronousPresenter {

    private ISynchronousDataView view;
    private SynchronousBiz biz;

    public SynchronousPresenter(ISynchronousDataView view) {
        this.view = view;
        this.biz = new SynchronousBiz();
    }

    /**
     * Each call starts a new upload, so overlapping calls all show and hide the same indicator.
     */
    public void synchronous() {
        view.showSynchronousProgress();
        biz.synchronous(view.getSynchronousParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideSynchronousProgress();
                        view.setSynchronousError(e.getMessage());
                    }

                    @Override
                    public void onNext(String t) {
                        view.hideSynchronousProgress();
                        view.synchronousSuccess(t);
                    }
                });
    }
}

/*
 * Drives adding a monitor: insert reads the parameter map from the view and shows progress. It
 * runs InsertMonitorBiz on an IO thread, then on the main thread hands the reply or error text to
 * the view and hides progress.
 */
package com.solbevex.electric.main.ConnectNode.presenter;

import com.solbevex.electric.main.ConnectNode.biz.InsertMonitorBiz;
import com.solbevex.electric.main.ConnectNode.view.IInsertMonitorView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InsertMonitorPresenter {

    private IInsertMonitorView view;

    private InsertMonitorBiz biz;

    public InsertMonitorPresenter(IInsertMonitorView view) {
        this.view = view;
        biz = new InsertMonitorBiz();
    }

    public void insert() {

        // getInsertParams is read at once on the calling thread. The first subscribeOn sends the
        // service call to IO, while the later subscribeOn(mainThread) makes doOnSubscribe, and so
        // showInsertProgress, run on the main thread.
        biz.add(view.getInsertParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(view::showInsertProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setInsertError(e.toString());
                        // Progress is hidden on both outcomes, only after the error text has been
                        // passed to the view.
                        view.hideInsertProgress();
                    }

                    @Override
                    public void onNext(String s) {
                        view.showInsertResult(s);
                        view.hideInsertProgress();
                    }
                });

    }

}

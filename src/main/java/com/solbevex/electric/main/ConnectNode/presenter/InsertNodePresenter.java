/*
 * Drives inserting a node: operate takes the parameter string from the view and shows progress on
 * the main thread. It runs InsertNodeBiz on an IO thread, then on the main thread hides progress
 * before handing the reply or error text to the view.
 */
package com.solbevex.electric.main.ConnectNode.presenter;

import com.solbevex.electric.main.ConnectNode.biz.InsertNodeBiz;
import com.solbevex.electric.main.ConnectNode.view.IInsertNodeView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InsertNodePresenter {

    private IInsertNodeView view;

    private InsertNodeBiz biz;

    public InsertNodePresenter(IInsertNodeView view) {
        this.view = view;
        biz = new InsertNodeBiz();
    }

    public void operate() {
        // The first subscribeOn decides where the service call runs. The later
        // subscribeOn(mainThread) only moves doOnSubscribe, so showInsertProgress runs on the UI
        // thread.
        biz.insert(view.getInsertParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showInsertProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Here progress is hidden before the error is shown, the reverse of
                        // InsertMonitorPresenter's order.
                        view.hideInsertProgress();
                        view.setInsertError(e.toString());
                    }

                    @Override
                    public void onNext(String s) {

                        view.hideInsertProgress();

                        view.insertSuccess(s);
                    }
                });
    }
}

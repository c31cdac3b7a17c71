/*
 * Submits user base info, given as a JSON string by the view, through InsertUserBaseInfoBiz and
 * reports the string the biz returns. The insert runs on the io scheduler. Progress is shown on
 * the main thread when the subscription starts, and the outcome is delivered on the main thread.
 */
package com.solbevex.electric.main.setting.presenter;

import com.solbevex.electric.main.setting.biz.InsertUserBaseInfoBiz;
import com.solbevex.electric.main.setting.view.IInsertUserBaseInfoView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InsertUserBaseInfoPresenter {
    private IInsertUserBaseInfoView view;

    private InsertUserBaseInfoBiz biz;

    public InsertUserBaseInfoPresenter(IInsertUserBaseInfoView view) {
        this.view = view;
        biz = new InsertUserBaseInfoBiz();
    }

    public void insert() {
        // getInsertJson is read on the thread that calls insert(), before the work moves to io.
        biz.insert(view.getInsertJson())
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
                        // Here the view gets the error, and in onNext the result, before progress
                        // is hidden. This is the reverse of the order the other presenters in this
                        // package use.
                        view.setInsertError(e.toString());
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

/*
 * Sends a user info operation through OperateUserInfoBiz, using parameters from the view, and
 * passes the returned string to the view. The work runs on the io scheduler. Progress is shown on
 * the main thread when the subscription starts. The result or a bare error signal is delivered on
 * the main thread after progress is hidden.
 */
package com.solbevex.electric.main.setting.presenter;

import com.solbevex.electric.main.setting.biz.OperateUserInfoBiz;
import com.solbevex.electric.main.setting.view.IOperateUserInfoView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperateUserInfoPresenter {
    private IOperateUserInfoView view;

    private OperateUserInfoBiz biz;

    public OperateUserInfoPresenter(IOperateUserInfoView view) {
        this.view = view;
        biz = new OperateUserInfoBiz();
    }

    public void operate() {
        biz.operate(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // This runs on the main thread because the subscribeOn(mainThread) after it
                    // applies to this action.
                    view.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // setError takes no argument, so the view learns only that the operation
                        // failed.
                        view.setError();
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideProgress();
                        view.setResult(s);
                    }
                });
    }
}

/*
 * Updates the company code through UpdateComapanyCodeBiz, using parameters from the view, and
 * reports the returned string. The update runs on the io scheduler, with progress shown on the
 * main thread when the subscription starts. On failure, the error is sorted into a connection
 * message or a generic message that carries the exception text.
 */
package com.solbevex.electric.main.setting.presenter;

import com.solbevex.electric.main.setting.biz.UpdateComapanyCodeBiz;
import com.solbevex.electric.main.setting.view.IUpdateCompanyCodeView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateCompanyCodePresenter {
    private IUpdateCompanyCodeView view;

    private UpdateComapanyCodeBiz biz;

    public UpdateCompanyCodePresenter(IUpdateCompanyCodeView view) {
        this.view = view;
        biz = new UpdateComapanyCodeBiz();
    }

    public void update() {
        biz.updateData(view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgeress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Throwable.toString() is the class name plus ": " and the message, so the
                        // substring check matches when the message carries the 网络错误 marker. For
                        // example, such an exception gets the fixed reconnect-later text. Any
                        // other error gets the generic prefix followed by the full toString.
                        if (e.toString().contains("网络错误")) {
                            view.setError("与服务器断开连接..请稍后重试");
                        } else {
                            view.setError("发生了一个未知的异常:"+e.toString());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideProgress();
                        view.updateSuccess(s);
                    }
                });
    }
}

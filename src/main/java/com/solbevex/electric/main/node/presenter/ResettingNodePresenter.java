/*
 * Sends reset data for a node, built from the view's parameters, through ResettingNodeBiz and
 * reports the string result. The upload runs on an IO thread with progress shown on the main
 * thread at subscription. The result or error is handled on the main thread.
 */
package com.solbevex.electric.main.node.presenter;

import com.solbevex.electric.main.node.biz.ResettingNodeBiz;
import com.solbevex.electric.main.node.view.IResettingNodeView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResettingNodePresenter {
    private IResettingNodeView view;
    private ResettingNodeBiz biz;

    public ResettingNodePresenter(IResettingNodeView view) {
        this.view = view;
        this.biz = new ResettingNodeBiz();
    }

    public void reset() {
        biz.insertData(view.getResettingParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showResettingProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden once, before the text checks, so each branch below
                        // leaves it hidden.
                        view.hideResettingProgress();
                        if (e.toString().contains("网络错误")) {
                            // The "网络错误" and "上传失败" cases share one retry message. Any other
                            // error, e.g. one whose toString is "java.lang.NullPointerException",
                            // is shown in full inside the unknown-exception text.
                            view.setResettingError("数据上传失败..请稍后重试");
                        } else if (e.toString().contains("上传失败")) {
                            view.setResettingError("数据上传失败..请稍后重试");
                        } else {
                            view.setResettingError("发生了一个未知的异常:" + e.toString() + ",请联系技术人员");

                        }
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideResettingProgress();
                        // The success string goes to resettingSuccess after the progress is
                        // hidden.
                        view.resettingSuccess(s);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

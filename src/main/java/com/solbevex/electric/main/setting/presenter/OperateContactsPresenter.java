/*
 * Performs a contacts operation through OperateContactsBiz, using parameters from the view, and
 * shows the Contacts object that comes back. The biz call runs on the io scheduler. Progress is
 * shown on the main thread when the subscription starts. The result or the error text is delivered
 * on the main thread after progress is hidden.
 */
package com.solbevex.electric.main.setting.presenter;

import com.solbevex.electric.main.setting.biz.OperateContactsBiz;
import com.solbevex.electric.main.setting.entity.Contacts;
import com.solbevex.electric.main.setting.view.IOperateContactsView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperateContactsPresenter {

    private IOperateContactsView view;

    private OperateContactsBiz biz;

    public OperateContactsPresenter(IOperateContactsView view) {
        this.view = view;
        biz = new OperateContactsBiz();
    }

    public void operate() {
        biz.operate(view.getOperateParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // Because of the following subscribeOn(mainThread), this action runs on the UI
                    // thread, while the biz work stays on io.
                    view.showOperateProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Contacts>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideOperateProgress();
                        view.setOperateError(e.toString());
                    }

                    @Override
                    public void onNext(Contacts contacts) {
                        view.hideOperateProgress();
                        // Each emitted Contacts hides progress and is shown. If the biz emits more
                        // than one, each is delivered in turn.
                        view.showOperateResult(contacts);
                    }
                });
    }

}

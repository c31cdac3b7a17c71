package com.solbevex.electric.main.setting.presenter;

import com.solbevex.electric.main.setting.biz.GetUserInfoBiz;
import com.solbevex.electric.main.setting.view.IGetUserInfoView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUserInfoPresenter {
    private IGetUserInfoView view;

    private GetUserInfoBiz biz;

    public GetUserInfoPresenter(IGetUserInfoView view) {
        this.view = view;
        biz = new GetUserInfoBiz();
    }

    /**
     * onNext and onError are handled and no progress is shown. An error here is printed and not
     * rethrown on the main thread.
     */
    public void showData() {
        biz.getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((info) -> {
                    view.showData(info);
                }, (e) -> {
                    e.printStackTrace();
                });
    }
}

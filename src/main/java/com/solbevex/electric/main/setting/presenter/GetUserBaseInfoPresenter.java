/*
 * Fetches a UserBaseInfo object through GetUserBaseInfoBiz, using parameters taken from the view,
 * and displays it. The request runs on the io scheduler. Progress is shown on the main thread when
 * the subscription starts. It is hidden on the main thread before either the data or the error
 * text is passed to the view.
 */
package com.solbevex.electric.main.setting.presenter;

import com.solbevex.electric.main.setting.biz.GetUserBaseInfoBiz;
import com.solbevex.electric.main.setting.entity.UserBaseInfo;
import com.solbevex.electric.main.setting.view.IGetUserBaseInfoView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUserBaseInfoPresenter {

    private IGetUserBaseInfoView view;

    private GetUserBaseInfoBiz biz;

    public GetUserBaseInfoPresenter(IGetUserBaseInfoView view) {
        this.view = view;
        biz = new GetUserBaseInfoBiz();
    }

    public void showData() {
        biz.getUserBaseInfo(view.getUserBaseInfoParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // This runs on the main thread because of the later subscribeOn(mainThread).
                    // The io subscribeOn above it still governs getUserBaseInfo.
                    view.showUserBaseInfoProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBaseInfo>() {
                    // Completion is ignored, so if the source completes without an item, the
                    // progress indicator stays visible.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideUserBaseInfoProgress();
                        // The error text is e.toString(): the class name plus the message.
                        view.setUserBaseInfoError(e.toString());
                    }

                    @Override
                    public void onNext(UserBaseInfo userBaseInfo) {
                        view.hideUserBaseInfoProgress();
                        view.showUserBaseInfoData(userBaseInfo);
                    }
                });
    }
}

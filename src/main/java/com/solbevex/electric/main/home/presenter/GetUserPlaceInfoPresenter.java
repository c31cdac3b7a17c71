/*
 * Loads the UserPlaceInfo list through GetUserPlaceInfoBiz and shows it on IGetUserPlaceInfoView.
 * Unlike the other presenters here, it reads no input from the view, so whatever selects the data
 * is settled inside the biz layer.
 */
package com.solbevex.electric.main.home.presenter;

import com.solbevex.electric.main.home.biz.GetUserPlaceInfoBiz;
import com.solbevex.electric.main.home.entity.UserPlaceInfo;
import com.solbevex.electric.main.home.view.IGetUserPlaceInfoView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * <p>Describe: 获取用户所属场所信息</p>
 */

public class GetUserPlaceInfoPresenter {
    private IGetUserPlaceInfoView view;
    private GetUserPlaceInfoBiz biz;

    public GetUserPlaceInfoPresenter(IGetUserPlaceInfoView view) {
        this.view = view;
        biz = new GetUserPlaceInfoBiz();
    }

    /**
     * Subscribing to the biz Observable happens on an io thread. The subscribeOn(mainThread) below
     * doOnSubscribe makes showUserPlaceInfoProgress run on the main thread, and observeOn delivers
     * the results there.
     */
    public void showData() {
        biz.getData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showUserPlaceInfoProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<UserPlaceInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The list comes in one emission and may be empty. Progress is hidden before
                    // the data is shown.
                    @Override
                    public void onNext(List<UserPlaceInfo> value) {
                        view.hideUserPlaceInfoProgress();
                        view.showUserPlaceInfoData(value);
                    }

                    // On error the progress indicator is hidden and the view gets the throwable's
                    // string form.
                    @Override
                    public void onError(Throwable e) {
                        view.hideUserPlaceInfoProgress();
                        view.setUserPlaceInfoError(e.toString());
                    }

                    // Nothing happens on completion. A source that completes without an item
                    // leaves the progress indicator visible.
                    @Override
                    public void onComplete() {

                    }
                });
    }

}

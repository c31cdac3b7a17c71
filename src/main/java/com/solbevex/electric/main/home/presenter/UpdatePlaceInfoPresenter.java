/*
 * Sends the view's updated place parameters to UpdatePlaceInfoBiz and reports the String result or
 * the error back to IUpdatePlaceInfoView. The request runs on an io thread, and the progress,
 * result and error callbacks all run on the main thread.
 */
package com.solbevex.electric.main.home.presenter;

import com.solbevex.electric.main.home.biz.UpdatePlaceInfoBiz;
import com.solbevex.electric.main.home.view.IUpdatePlaceInfoView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>Describe: 修改场所信息</p>
 */
public class UpdatePlaceInfoPresenter {
    private IUpdatePlaceInfoView view;
    private UpdatePlaceInfoBiz biz;

    public UpdatePlaceInfoPresenter(IUpdatePlaceInfoView view) {
        this.view = view;
        biz = new UpdatePlaceInfoBiz();
    }

    /**
     * getUpdatePlaceInfoParams() is read when update() is called. Each call builds and subscribes
     * a new chain, so repeated calls send repeated requests.
     */
    public void update() {
        biz.update(view.getUpdatePlaceInfoParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showUpdatePlaceInfoProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The reply is passed to the view as is; the presenter does not interpret it.
                    // Progress is hidden first.
                    @Override
                    public void onNext(String isSuccess) {
                        view.hideUpdatePlaceInfoProgress();
                        view.showUpdatePlaceInfoResult(isSuccess);
                    }

                    // On failure the progress indicator is hidden and only the throwable's class
                    // name and message reach the view.
                    @Override
                    public void onError(Throwable e) {
                        view.hideUpdatePlaceInfoProgress();
                        view.setUpdatePlaceInfoError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}

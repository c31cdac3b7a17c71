/*
 * Sends a delete request for a place through DeletePlaceInfoBiz and reports progress, result or
 * error back to IDeletePlaceInfoView. The view both supplies the request parameters and receives
 * every callback, and the presenter keeps no other state between calls.
 */
package com.solbevex.electric.main.home.presenter;

import com.solbevex.electric.main.home.biz.DeletePlaceInfoBiz;
import com.solbevex.electric.main.home.view.IDeletePlaceInfoView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>Describe: 删除场所信息</p>
 */
public class DeletePlaceInfoPresenter {
    private IDeletePlaceInfoView view;
    private DeletePlaceInfoBiz biz;

    public DeletePlaceInfoPresenter(IDeletePlaceInfoView view) {
        this.view = view;
        biz = new DeletePlaceInfoBiz();
    }

    public void delete() {
        // The first subscribeOn, nearest the source, runs the request on an io thread. The later
        // subscribeOn(mainThread) decides where doOnSubscribe runs, so the progress indicator is
        // shown on the main thread, and observeOn brings the reply back there.
        biz.delete(view.getDeletePlaceInfoParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showDeletePlaceInfoProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String isSuccess) {
                        view.hideDeletePlaceInfoProgress();
                        view.showDeletePlaceInfoResult(isSuccess);
                    }

                    // e.toString() gives the exception class name followed by its message, and
                    // that text is passed to the view as is.
                    @Override
                    public void onError(Throwable e) {
                        view.hideDeletePlaceInfoProgress();
                        view.setDeletePlaceInfoError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}

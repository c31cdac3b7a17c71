/*
 * Loads a census list for a screen. showData builds a request from GetCensusBiz with the view's
 * parameters and runs it on an IO thread. Progress, results and errors come back to the view on
 * the Android main thread. The handle received in onSubscribe is stored so that dispose can cancel
 * the subscription later.
 */
package com.solbevex.electric.main.census.presenter;

import com.solbevex.electric.main.census.biz.GetCensusBiz;
import com.solbevex.electric.main.census.entity.Census;
import com.solbevex.electric.main.census.view.IGetCensusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetCensusPresenter {

    private IGetCensusView view;
    private GetCensusBiz biz;
    private Disposable disposable;

    public GetCensusPresenter(IGetCensusView view) {
        this.view = view;
        this.biz = new GetCensusBiz();
    }

    public void showData(){
        // getParams is read once, when the request is built. The subscribeOn(mainThread) placed
        // after doOnSubscribe makes showProgress run on the main thread, while the earlier
        // subscribeOn(io) decides where getData's work runs.
        biz.getData(view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Census>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stays null until subscribe has started, which is why dispose checks for
                        // null.
                        disposable = d;
                    }

                    @Override
                    public void onNext(List<Census> datas) {
                        // Progress is hidden on each emitted list and on error, but not in
                        // onComplete.
                        view.hideProgress();
                        view.showData(datas);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /** Drops the request in flight, so that a left screen gets no late result. */
    public void dispose() {
        if (disposable != null)
            disposable.dispose();
    }
}

/*
 * Loads alarm analysis records for the view's date range and reports the outcome back to that
 * view. showData gets an Observable from GetAnalysisDataBiz built with view.getParams() and
 * subscribes to it. The view gets showProgress at subscription, then hideProgress followed by
 * showData, or by setError with the error's toString.
 */
package com.solbevex.electric.main.Analysis.presenter;

import com.solbevex.electric.main.Analysis.biz.GetAnalysisDataBiz;
import com.solbevex.electric.main.Analysis.entity.AlarmAnalysis;
import com.solbevex.electric.main.Analysis.view.IGetAnalysisDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAnalysisDataPresenter{

    private GetAnalysisDataBiz biz;
    private IGetAnalysisDataView view;

    public GetAnalysisDataPresenter(IGetAnalysisDataView view) {
        this.view = view;
        biz = new GetAnalysisDataBiz();
    }

    public void showData() {
        biz.getData(view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AlarmAnalysis>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<AlarmAnalysis> data) {
                        view.hideProgress();
                        view.showData(data);
                    }
                });

    }
}

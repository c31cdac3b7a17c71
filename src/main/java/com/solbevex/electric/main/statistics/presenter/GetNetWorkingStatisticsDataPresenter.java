/*
 * Loads networking statistics as a list of LocationDevInfo entries and hands them to the view.
 * Unlike the other presenters here that read parameters from their view, this biz call takes no
 * input from the view, which only receives progress, error and data callbacks.
 */
package com.solbevex.electric.main.statistics.presenter;

import com.solbevex.electric.main.Analysis.entity.LocationDevInfo;
import com.solbevex.electric.main.statistics.biz.GetNetWorkingStatisticsDataBiz;
import com.solbevex.electric.main.statistics.view.IGetNetWorkingStatisticsDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNetWorkingStatisticsDataPresenter {

    private IGetNetWorkingStatisticsDataView view;
    private GetNetWorkingStatisticsDataBiz biz;

    public GetNetWorkingStatisticsDataPresenter(IGetNetWorkingStatisticsDataView view) {
        this.view = view;
        biz = new GetNetWorkingStatisticsDataBiz();
    }


    /**
     * Each call builds and subscribes a fresh pipeline, so calling it again, such as on a refresh,
     * issues a new request.
     */
    public void showData() {
        biz.getData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()->view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LocationDevInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<LocationDevInfo> bj100AlarmSummaryList) {
                        view.hideProgress();
                        view.showData(bj100AlarmSummaryList);
                    }
                });
    }
}

/*
 * Loads NB alarm statistics for the view's getNBAlarmStatisticsParams parameters and drives the
 * view's progress indicator. The request runs on the io scheduler after progress is shown on the
 * main thread. Results and errors come back on the main thread, where progress is hidden before
 * the list or the exception text reaches the view.
 */
package com.solbevex.electric.main.statistics.presenter;

import com.solbevex.electric.main.statistics.biz.GetNBAlarmStatisticsBiz;
import com.solbevex.electric.main.statistics.entity.NBAlarmStatistics;
import com.solbevex.electric.main.statistics.view.IGetNBAlarmStatisticsView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNBAlarmStatisticsPresenter {
    private IGetNBAlarmStatisticsView view;
    private GetNBAlarmStatisticsBiz biz;

    public GetNBAlarmStatisticsPresenter(IGetNBAlarmStatisticsView view) {
        this.view = view;
        this.biz = new GetNBAlarmStatisticsBiz();
    }

    public void showData() {
        biz.getData(view.getNBAlarmStatisticsParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(view::showNBAlarmStatisticsProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NBAlarmStatistics>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideNBAlarmStatisticsProgress();
                        view.setNBAlarmStatisticsError(e.toString());
                    }

                    @Override
                    public void onNext(List<NBAlarmStatistics> list) {
                        view.hideNBAlarmStatisticsProgress();
                        view.showNBAlarmStatisticsData(list);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


}

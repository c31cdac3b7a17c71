/*
 * Loads the NB alarm summary list for the view's getParams_2 parameters. showData shows progress
 * on the main thread as it subscribes and runs the biz request on the io scheduler. On the main
 * thread, it hides progress before passing on either the list or the exception text.
 */
package com.solbevex.electric.main.statistics.presenter;

import com.solbevex.electric.main.statistics.biz.GetNBAlarmSummaryBiz;
import com.solbevex.electric.main.statistics.entity.NBAlarmSummary;
import com.solbevex.electric.main.statistics.view.IGetNBAlarmSummaryView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNBALarmSummaryPresenter {
    private IGetNBAlarmSummaryView view;
    private GetNBAlarmSummaryBiz biz;

    public GetNBALarmSummaryPresenter(IGetNBAlarmSummaryView view) {
        this.view = view;
        this.biz = new GetNBAlarmSummaryBiz();
    }

    public void showData() {
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NBAlarmSummary>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<NBAlarmSummary> list) {
                        view.hideProgress();
                        view.showData(list);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

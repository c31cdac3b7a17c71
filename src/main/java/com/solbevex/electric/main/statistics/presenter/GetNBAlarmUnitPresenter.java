/*
 * Fetches one page of NB alarm units. showData reads the current page from the view, runs the
 * request on the io scheduler and hands the list or the exception text to the view on the main
 * thread. No progress indicator is driven here.
 */
package com.solbevex.electric.main.statistics.presenter;

import com.solbevex.electric.main.statistics.biz.GetNBAlarmUnitBiz;
import com.solbevex.electric.main.statistics.entity.NBAlarmUnit;
import com.solbevex.electric.main.statistics.view.IGetNBAlarmUnitView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNBAlarmUnitPresenter {
    private IGetNBAlarmUnitView view;

    private GetNBAlarmUnitBiz biz;
    public GetNBAlarmUnitPresenter(IGetNBAlarmUnitView view) {
        this.view = view;
        this.biz = new GetNBAlarmUnitBiz();
    }

    public void showData() {
        // The page is read when showData is called, and repeated calls each start a separate
        // request.
        biz.getData(view.getCurPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NBAlarmUnit>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<NBAlarmUnit> list) {
                        view.showData(list);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

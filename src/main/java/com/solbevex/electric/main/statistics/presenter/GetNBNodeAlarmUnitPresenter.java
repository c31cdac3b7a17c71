/*
 * Requests NBNodeAlarmUnit records using the key-value parameters the view supplies. The view's
 * progress indicator is shown while the request runs, and the view is then passed either the
 * result list or an error string.
 */
package com.solbevex.electric.main.statistics.presenter;

import com.solbevex.electric.main.statistics.biz.GetNBNodeAlarmUnitBiz;
import com.solbevex.electric.main.statistics.entity.NBNodeAlarmUnit;
import com.solbevex.electric.main.statistics.view.IGetNBNodeAlarmUnitView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNBNodeAlarmUnitPresenter {


    private IGetNBNodeAlarmUnitView view;
    private GetNBNodeAlarmUnitBiz biz;

    public GetNBNodeAlarmUnitPresenter(IGetNBNodeAlarmUnitView view) {
        this.view = view;
        biz = new GetNBNodeAlarmUnitBiz();
    }


    public void showData() {
        // The view's parameter map is fetched once per showData call, on the caller's thread,
        // before any scheduling happens.
        biz.getData(view.getNBNodeAlarmUnitParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(()->view.showNBNodeAlarmUnitProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NBNodeAlarmUnit>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideNBNodeAlarmUnitProgress();
                        view.setNBNodeAlarmUnitError(e.toString());
                    }

                    @Override
                    public void onNext(List<NBNodeAlarmUnit> bj100AlarmStatisticsList) {
                        // The indicator is hidden before the list is shown, so an empty list still
                        // clears the progress state.
                        view.hideNBNodeAlarmUnitProgress();
                        view.showNBNodeAlarmUnitData(bj100AlarmStatisticsList);

                    }
                });
    }
}

/*
 * Loads electrical alarm point data through GetElectricAlarmBiz with the view's parameters and
 * shows it in the view. The progress indicator wraps the request.
 */
package com.solbevex.electric.main.alarm.presenter;

import android.util.Log;

import com.solbevex.electric.main.alarm.biz.GetElectricAlarmBiz;
import com.solbevex.electric.main.alarm.entity.ElectricAlarmInfo;
import com.solbevex.electric.main.alarm.view.IGetElectricAlarmView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取电气报警点信息
 */

public class GetElectricAlarmPresenter {

    private IGetElectricAlarmView view;
    private GetElectricAlarmBiz biz;

    public GetElectricAlarmPresenter(IGetElectricAlarmView view) {
        this.view = view;
        biz = new GetElectricAlarmBiz();
    }

    public void showData() {
        biz.getData(view.getElectricParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showElectricProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ElectricAlarmInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideElectricProgress();
                        // Failures are logged only. The view hides its spinner but gets no error
                        // callback, so it keeps its previous content.
                        Log.e("异常",e.toString());
                    }

                    @Override
                    public void onNext(List<ElectricAlarmInfo> value) {
                        view.hideElectricProgress();
                        // Hiding comes first so the indicator is cleared before the list is
                        // rebuilt.
                        view.showElectricData(value);
                    }
                });
    }
}

/*
 * Fetches the list of alarm type codes through GetAlarmTypeBiz, with no parameters, and hands the
 * result or a failure to the view on the main thread.
 */
package com.solbevex.electric.main.alarm.presenter;

import com.solbevex.electric.main.alarm.biz.GetAlarmTypeBiz;
import com.solbevex.electric.main.alarm.view.IGetAlarmTypeView;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取所有的报警类型码
 *
 */

public class GetAlarmTypePresenter {
    private IGetAlarmTypeView view;
    private GetAlarmTypeBiz biz;

    public GetAlarmTypePresenter(IGetAlarmTypeView view) {
        this.view = view;
        biz = new GetAlarmTypeBiz();
    }

    public void showData(){
         // No doOnSubscribe is used and no progress methods are called, so the view gets no
         // loading state for this request.
         biz.getData()
                 .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Map<String, String>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets no error detail and must choose its own reaction.
                        view.setAlarmTypeError();
                    }

                    @Override
                    public void onNext(List<Map<String, String>> value) {
                        view.showAlarmTypeData(value);
                    }
                });
    }
}

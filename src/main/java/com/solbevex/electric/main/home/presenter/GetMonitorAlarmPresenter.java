/*
 * Requests monitor alarm records through GetMonitorAlarmBiz and shows them on
 * IGetMonitorAlarmView, using the AlarmInfo entity from the alarm package. The parameters come
 * from the view, and every view callback is made on the main thread.
 */
package com.solbevex.electric.main.home.presenter;

import com.solbevex.electric.main.alarm.entity.AlarmInfo;
import com.solbevex.electric.main.home.biz.GetMonitorAlarmBiz;
import com.solbevex.electric.main.home.view.IGetMonitorAlarmView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetMonitorAlarmPresenter {
    private IGetMonitorAlarmView view;
    private GetMonitorAlarmBiz biz;

    /**
     * Creates its own GetMonitorAlarmBiz. The view passed in is kept for the presenter's lifetime.
     */
    public GetMonitorAlarmPresenter(IGetMonitorAlarmView view) {
        this.view = view;
        biz = new GetMonitorAlarmBiz();
    }

    public void showData() {
        // doOnSubscribe runs on the scheduler of the subscribeOn below it, the main thread, while
        // the request itself is subscribed on io.
        biz.getData(view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AlarmInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The full list arrives in one onNext. An empty list is passed to showData
                    // unchanged.
                    @Override
                    public void onNext(List<AlarmInfo> value) {
                        view.hideProgress();
                        view.showData(value);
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

}

/*
 * Loads the day's TodayAlarm list for an IGetTodayAlarmView such as TodayAlarmFragment. The view
 * supplies the date-range params, the fetch runs on the io scheduler, and results return on the
 * main thread so the view can update its widgets directly.
 */
package com.solbevex.electric.main.geographic.presenter;

import com.solbevex.electric.main.geographic.biz.GetTodayAlarmBiz;
import com.solbevex.electric.main.geographic.entity.TodayAlarm;
import com.solbevex.electric.main.geographic.view.IGetTodayAlarmView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetTodayAlarmPresenter {

    private IGetTodayAlarmView view;
    private GetTodayAlarmBiz biz;

    public GetTodayAlarmPresenter(IGetTodayAlarmView view) {
        this.view = view;
        biz = new GetTodayAlarmBiz();
    }

    public void showData() {
        // Each call reads the params again and shows a new progress indicator on subscribe; onNext
        // and onError both call hideTodayAlarmProgress before anything else, which pairs each show
        // with one hide.
        biz.getData(view.getTodayAlarmParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showTodayAlarmProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TodayAlarm>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideTodayAlarmProgress();
                        view.setTodayAlarmError(e.toString());
                    }

                    @Override
                    public void onNext(List<TodayAlarm> list) {
                        view.hideTodayAlarmProgress();
                        view.showTodayAlarmData(list);
                    }
                });
    }
}

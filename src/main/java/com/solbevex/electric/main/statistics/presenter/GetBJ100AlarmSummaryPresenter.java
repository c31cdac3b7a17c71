/*
 * Loads the BJ100 alarm summary list for a view. showData takes the view's parameters, runs the
 * biz request on the io scheduler and hands the result or a failure back to the view on the main
 * thread. The view is held for the presenter's lifetime and no subscription is kept, so a request
 * cannot be cancelled from here.
 */
package com.solbevex.electric.main.statistics.presenter;

import com.solbevex.electric.main.statistics.biz.GetBJ100AlarmSummaryBiz;
import com.solbevex.electric.main.statistics.entity.BJ100AlarmSummary;
import com.solbevex.electric.main.statistics.view.IGetBJ100AlarmSummaryView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetBJ100AlarmSummaryPresenter {

    private IGetBJ100AlarmSummaryView view;
    private GetBJ100AlarmSummaryBiz biz;

    public GetBJ100AlarmSummaryPresenter(IGetBJ100AlarmSummaryView view) {
        this.view = view;
        this.biz = new GetBJ100AlarmSummaryBiz();
    }

    public void showData() {
        biz.getData(view.getBJ100AlarmSummaryParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BJ100AlarmSummary>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Shows a fixed message instead of the exception text.
                        view.setBJ100AlarmSummaryError("无法连接服务器..请稍后重试");
                    }

                    @Override
                    public void onNext(List<BJ100AlarmSummary> list) {
                        view.showBJ100AlarmSummaryData(list);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

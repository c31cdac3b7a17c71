/*
 * Fetches NBCurrentValue records for a view and reports progress, data or failure back to it.
 * showData reads the view's query string, hands it to GetNBCurrentValueBiz, and routes every view
 * callback onto the Android main thread.
 */
package com.solbevex.electric.main.statistics.presenter;

import com.solbevex.electric.main.statistics.biz.GetNBCurrentValueBiz;
import com.solbevex.electric.main.statistics.entity.NBCurrentValue;
import com.solbevex.electric.main.statistics.view.IGetNBCurrentValueView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNBCurrentValuePresenter {

    private IGetNBCurrentValueView view;
    private GetNBCurrentValueBiz biz;

    public GetNBCurrentValuePresenter(IGetNBCurrentValueView view) {
        this.view = view;
        biz = new GetNBCurrentValueBiz();
    }


    public void showData() {
        // The parameter is read on the calling thread at the moment showData runs, not when the
        // request executes. The first subscribeOn puts the biz work on the IO scheduler. The
        // second subscribeOn makes the doOnSubscribe progress call run on the main thread.
        biz.getData(view.getNBCurrentValueParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(view::showNBCurrentValueProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NBCurrentValue>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideNBCurrentValueProgress();
                        // toString gives the exception class followed by its message; for example,
                        // an IOException with message timeout becomes "java.io.IOException:
                        // timeout".
                        view.setNBCurrentValueError(e.toString());
                    }

                    @Override
                    public void onNext(List<NBCurrentValue> bj100AlarmSummaryList) {
                        view.hideNBCurrentValueProgress();
                        view.showNBCurrentValueData(bj100AlarmSummaryList);

                    }
                });
    }
}

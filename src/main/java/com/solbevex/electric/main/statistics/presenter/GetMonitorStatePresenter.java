/*
 * Loads MonitorState records for the view's getParams parameters, fetching on the io scheduler and
 * handing the list or the exception text to the view on the main thread. No progress is shown or
 * hidden here, so any loading indicator is up to the view.
 */
package com.solbevex.electric.main.statistics.presenter;

import com.solbevex.electric.main.statistics.biz.GetMonitorStateBiz;
import com.solbevex.electric.main.statistics.entity.MonitorState;
import com.solbevex.electric.main.statistics.view.IGetMonitorStateView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMonitorStatePresenter {
    private IGetMonitorStateView view;
    private GetMonitorStateBiz biz;

    public GetMonitorStatePresenter(IGetMonitorStateView view) {
        this.view = view;
        this.biz = new GetMonitorStateBiz();
    }

    public void showData() {
        biz.getData(view.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MonitorState>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Exception text is passed unchanged; Throwable.toString gives the class
                        // name and the message.
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<MonitorState> list) {
                        view.showData(list);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

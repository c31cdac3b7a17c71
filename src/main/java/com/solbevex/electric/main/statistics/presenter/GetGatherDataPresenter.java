/*
 * Loads a list of MonthData for the view's getParams_2 parameters and shows it. Progress is shown
 * on the main thread when the request is subscribed, and the fetch runs on the io scheduler. On
 * the main thread, progress is hidden before the list or the exception text reaches the view.
 */
package com.solbevex.electric.main.statistics.presenter;

import com.solbevex.electric.main.statistics.biz.GetGatherDataBiz;
import com.solbevex.electric.main.statistics.entity.MonthData;
import com.solbevex.electric.main.statistics.view.IGetGatherDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetGatherDataPresenter {
    private IGetGatherDataView view;
    private GetGatherDataBiz biz;

    public GetGatherDataPresenter(IGetGatherDataView view) {
        this.view = view;
        this.biz = new GetGatherDataBiz();
    }

    public void showData() {
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MonthData>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<MonthData> list) {
                        view.hideProgress();
                        // If the biz observable emits more than once, each list is passed on and
                        // progress is hidden again.
                        view.showData(list);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

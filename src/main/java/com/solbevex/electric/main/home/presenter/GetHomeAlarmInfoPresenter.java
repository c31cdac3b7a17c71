/*
 * Loads one page of HomeAlarmInfo items and hands the list to IGetHomeAlarmInfoView. The page
 * number comes from the view's getPage() at the moment showData() is called. Each call builds and
 * subscribes a new, independent request.
 */
package com.solbevex.electric.main.home.presenter;

import com.solbevex.electric.main.home.biz.GetHomeAlarmInfoBiz;
import com.solbevex.electric.main.home.entity.HomeAlarmInfo;
import com.solbevex.electric.main.home.view.IGetHomeAlarmInfoView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * <p>Describe: 获取报警信息</p>
 */
public class GetHomeAlarmInfoPresenter {
    private IGetHomeAlarmInfoView view;
    private GetHomeAlarmInfoBiz biz;

    public GetHomeAlarmInfoPresenter(IGetHomeAlarmInfoView view) {
        this.view = view;
        biz = new GetHomeAlarmInfoBiz();
    }

    public void showData() {
        // getPage() is evaluated as an argument on the calling thread before any scheduler switch,
        // while subscribing to the Observable from GetHomeAlarmInfoBiz happens on an io thread.
        biz.getData(view.getPage())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HomeAlarmInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The whole page arrives in one emission. Progress is hidden before the list
                    // is handed over, on the main thread because of observeOn.
                    @Override
                    public void onNext(List<HomeAlarmInfo> value) {
                        view.hideProgress();
                        view.showData(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    // Completion does nothing, so the progress indicator is hidden only by onNext
                    // or onError. A source that completes without emitting leaves it shown.
                    @Override
                    public void onComplete() {

                    }
                });

    }

}

/*
 * Fetches one page of BJ100 alarm units. showData reads the current page from the view, runs the
 * biz request on the io scheduler and delivers the list or an error to the view on the main
 * thread. Each call starts a new request, with no progress indication.
 */
package com.solbevex.electric.main.statistics.presenter;

import com.solbevex.electric.main.statistics.biz.GetBJ100AlarmUnitBiz;
import com.solbevex.electric.main.statistics.entity.Bj100AlarmUnit;
import com.solbevex.electric.main.statistics.view.IGetBJ100AlarmUnitView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetBJ100AlarmUnitPresenter {

    private IGetBJ100AlarmUnitView view;
    private GetBJ100AlarmUnitBiz biz;


    public GetBJ100AlarmUnitPresenter(IGetBJ100AlarmUnitView view) {
        this.view = view;
        this.biz = new GetBJ100AlarmUnitBiz();
    }

    public void showData() {
        // The page is read at the moment showData is called.
        biz.getData(view.getCurPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Bj100AlarmUnit>>() {
                    @Override
                    public void onError(Throwable e) {
                        // A fixed message is shown, and the exception itself is dropped.
                        view.setBJ100AlarmUnitError("无法连接到服务器..请调整网络后重试");
                    }

                    @Override
                    public void onNext(List<Bj100AlarmUnit> list) {
                        view.showBJ100AlarmUnitData(list);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

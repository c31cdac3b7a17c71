/*
 * Loads BJ100 alarm statistics and drives the view's progress indicator around the request.
 * showData shows progress when subscribed and fetches on the io scheduler. Back on the main
 * thread, it hides progress before passing on either the list or a fixed error message.
 */
package com.solbevex.electric.main.statistics.presenter;

import com.solbevex.electric.main.statistics.biz.GetBj100StatisticsBiz;
import com.solbevex.electric.main.statistics.entity.BJ100AlarmSatistics;
import com.solbevex.electric.main.statistics.view.IGetBj100StatisticsView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetBJ100StatisticsPresenter {

    private IGetBj100StatisticsView view;
    private GetBj100StatisticsBiz biz;

    public GetBJ100StatisticsPresenter(IGetBj100StatisticsView view) {
        this.view = view;
        this.biz = new GetBj100StatisticsBiz();
    }

    public void showData() {
        biz.getData(view.getBJ100StatisticsParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showBJ100StatisticsProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BJ100AlarmSatistics>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideBJ100StatisticsProgress();
                        view.setBJ100StatisticsError("无法连接服务器..请检查网络连接后重试");
                    }

                    @Override
                    public void onNext(List<BJ100AlarmSatistics> list) {
                        view.hideBJ100StatisticsProgress();
                        view.showBJ100StatisticsDatga(list);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

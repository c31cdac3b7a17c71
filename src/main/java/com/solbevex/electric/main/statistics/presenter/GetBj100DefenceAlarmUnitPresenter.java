/*
 * Loads the BJ100 defence alarm units for the view's parameters, showing progress while the
 * request runs. The request is fetched on the io scheduler. Results and errors come back on the
 * main thread, where progress is hidden before the view gets the list or a fixed error text.
 */
package com.solbevex.electric.main.statistics.presenter;

import com.solbevex.electric.main.statistics.biz.GetBj100DefenceAlarmUnitBiz;
import com.solbevex.electric.main.statistics.entity.BJ100DefenceAlarmUnit;
import com.solbevex.electric.main.statistics.view.IGetBj100DefenceAlarmUnitView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetBj100DefenceAlarmUnitPresenter {

    private IGetBj100DefenceAlarmUnitView view;
    private GetBj100DefenceAlarmUnitBiz biz;

    public GetBj100DefenceAlarmUnitPresenter(IGetBj100DefenceAlarmUnitView view) {
        this.view = view;
        this.biz = new GetBj100DefenceAlarmUnitBiz();
    }

    public void showData() {
        biz.getData(view.getBj100DefenceAlarmUnitParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(view::showBj100DefenceAlarmUnitProgress)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BJ100DefenceAlarmUnit>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden on both the error path and the data path.
                        view.hideBj100DefenceAlarmUnitProgress();
                        view.setBj100DefenceAlarmUnitError("无法连接到服务器,请检查网络环境后重试");
                    }

                    @Override
                    public void onNext(List<BJ100DefenceAlarmUnit> list) {
                        view.hideBj100DefenceAlarmUnitProgress();
                        view.showBj100DefenceAlarmUnitData(list);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

/*
 * Fetches a map-shaped result for the query the view supplies and reports it back, showing the
 * view's equip progress indicator around the request. getEquipParams is read when showData runs,
 * so the view must have its query ready before the call. The biz work runs on the IO scheduler and
 * the reply reaches the view on the main thread.
 */
package com.solbevex.electric.main.patrol.presenter;

import com.solbevex.electric.main.patrol.biz.GetCFS_F_equipBiz;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_equipView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the checkpoints or devices the view asks for (getEquipParams).
 */
public class GetCFS_F_equipPresenter {

    private IGetCFS_F_equipView view;
    private GetCFS_F_equipBiz biz;

    public GetCFS_F_equipPresenter(IGetCFS_F_equipView view) {
        this.view = view;
        this.biz = new GetCFS_F_equipBiz();
    }

    public void showData() {
        // Shown before the request starts; onError and onNext each hide it before reporting.
        view.showEquipProgress();
        biz.getData(view.getEquipParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideEquipProgress();
                        view.setEquipError(e.getMessage());
                    }

                    @Override
                    public void onNext(Map<String, Object> t) {
                        view.hideEquipProgress();
                        view.showEquipData(t);
                    }
                });
    }
}

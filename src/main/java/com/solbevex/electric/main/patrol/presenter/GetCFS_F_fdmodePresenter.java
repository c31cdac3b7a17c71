/*
 * Fetches the hazard item list without taking any parameters from the view, then delivers it
 * through showModeData or the failure message through setModeError. Work is subscribed on the IO
 * scheduler and observed on the Android main thread, so the view is only touched from the UI
 * thread. Nothing is cached: each showData call issues a new request.
 */
package com.solbevex.electric.main.patrol.presenter;

import com.solbevex.electric.main.patrol.biz.GetCFS_F_fdmodeBiz;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_fdmodeView;
import com.solbevex.electric.main.patrol.entity.CFS_F_fdmode;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the hazard items of the login company.
 */
public class GetCFS_F_fdmodePresenter {

    private IGetCFS_F_fdmodeView view;
    private GetCFS_F_fdmodeBiz biz;

    public GetCFS_F_fdmodePresenter(IGetCFS_F_fdmodeView view) {
        this.view = view;
        this.biz = new GetCFS_F_fdmodeBiz();
    }

    public void showData() {
        biz.getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_F_fdmode>>() {
                    // Left empty, so the view learns the outcome only through onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setModeError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<CFS_F_fdmode> t) {
                        view.showModeData(t);
                    }
                });
    }
}

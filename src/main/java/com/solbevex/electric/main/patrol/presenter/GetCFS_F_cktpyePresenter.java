/*
 * Fetches the checkpoint and device type list through GetCFS_F_cktpyeBiz and hands it to an
 * IGetCFS_F_cktpyeView. The biz request is subscribed on the RxJava IO scheduler and observed on
 * the Android main thread, so both view callbacks run on the UI thread. Each showData call starts
 * a new, independent request, and no progress indicator is driven here.
 */
package com.solbevex.electric.main.patrol.presenter;

import com.solbevex.electric.main.patrol.biz.GetCFS_F_cktpyeBiz;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_cktpyeView;
import com.solbevex.electric.main.patrol.entity.CFS_F_cktpye;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the checkpoint and device types.
 */
public class GetCFS_F_cktpyePresenter {

    private IGetCFS_F_cktpyeView view;
    private GetCFS_F_cktpyeBiz biz;

    public GetCFS_F_cktpyePresenter(IGetCFS_F_cktpyeView view) {
        this.view = view;
        this.biz = new GetCFS_F_cktpyeBiz();
    }

    public void showData() {
        biz.getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_F_cktpye>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception's message reaches the view, and getMessage can be
                        // null for exceptions built without one.
                        view.setError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<CFS_F_cktpye> t) {
                        view.showData(t);
                    }
                });
    }
}

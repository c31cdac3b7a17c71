/*
 * Runs GetCFS_F_ckmodeBiz.getData on the RxJava io scheduler, delivers its results on the Android
 * main thread, and passes each list to view.success or an error's message to view.setError. Each
 * showData call makes a new subscription that is not kept, so it cannot be cancelled from here.
 */
package com.solbevex.electric.main.patrol.presenter;

import com.solbevex.electric.main.patrol.biz.GetCFS_F_ckmodeBiz;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_ckmodeView;
import com.solbevex.electric.main.patrol.entity.CFS_F_ckmode;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the check items of the checkpoint types.
 */
public class GetCFS_F_ckmodePresenter {

    private IGetCFS_F_ckmodeView view;
    private GetCFS_F_ckmodeBiz biz;

    public GetCFS_F_ckmodePresenter(IGetCFS_F_ckmodeView view) {
        this.view = view;
        this.biz = new GetCFS_F_ckmodeBiz();
    }

    public void showData() {
        biz.getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_F_ckmode>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message is passed on, and it can be null for an exception that
                        // has none.
                        view.setError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<CFS_F_ckmode> t) {
                        // Called once per emitted list; completion itself is ignored.
                        view.success(t);
                    }
                });
    }
}

/*
 * Fetches the hazard list matching the view's getFdParams map and passes it to showFdData, or
 * passes the failure message to setFdError. The request runs on the IO scheduler and results
 * arrive on the main thread. Each showData call reads the parameters again and starts its own
 * request, and no progress indicator is shown.
 */
package com.solbevex.electric.main.patrol.presenter;

import com.solbevex.electric.main.patrol.biz.GetCFS_F_fdBiz;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_fdView;
import com.solbevex.electric.main.patrol.entity.CFS_F_fd;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the hazards the view asks for (getFdParams).
 */
public class GetCFS_F_fdPresenter {

    private IGetCFS_F_fdView view;
    private GetCFS_F_fdBiz biz;

    public GetCFS_F_fdPresenter(IGetCFS_F_fdView view) {
        this.view = view;
        this.biz = new GetCFS_F_fdBiz();
    }

    public void showData() {
        biz.getData(view.getFdParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_F_fd>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message text is passed on, and it can be null for exceptions
                        // built without one.
                        view.setFdError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<CFS_F_fd> t) {
                        view.showFdData(t);
                    }
                });
    }
}

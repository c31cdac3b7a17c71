/*
 * Loads the inspection task list for the query map the view builds, showing the view's progress
 * indicator while the request runs. getTaskParams is read once, when showData is called. The biz
 * request runs on the IO scheduler, and on the main thread the indicator is hidden first, then the
 * list or the error message is shown.
 */
package com.solbevex.electric.main.patrol.presenter;

import com.solbevex.electric.main.patrol.biz.GetCFS_F_taskBiz;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_taskView;
import com.solbevex.electric.main.patrol.entity.CFS_F_task;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the inspection tasks the view asks for (getTaskParams).
 */
public class GetCFS_F_taskPresenter {

    private IGetCFS_F_taskView view;
    private GetCFS_F_taskBiz biz;

    public GetCFS_F_taskPresenter(IGetCFS_F_taskView view) {
        this.view = view;
        this.biz = new GetCFS_F_taskBiz();
    }

    public void showData() {
        view.showProgress();
        // The parameters are taken at this moment, so later edits in the view do not change a
        // request already sent.
        biz.getData(view.getTaskParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_F_task>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both callbacks hide the indicator before reporting, so it is cleared
                        // whether the request succeeds or fails.
                        view.hideProgress();
                        view.setError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<CFS_F_task> t) {
                        view.hideProgress();
                        view.showTaskData(t);
                    }
                });
    }
}

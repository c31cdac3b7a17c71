/*
 * Loads inspection records, the nested CFS_F_task.CFS_F_taskinfo items, for the parameters the
 * view supplies. The parameter map is taken from the view when showData runs. The biz call is
 * subscribed on the IO scheduler and observed on the Android main thread, so showTaskinfoData and
 * setTaskinfoError both run on the UI thread. No progress indicator is driven here.
 */
package com.solbevex.electric.main.patrol.presenter;

import com.solbevex.electric.main.patrol.biz.GetCFS_F_taskinfoBiz;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_taskinfoView;
import com.solbevex.electric.main.patrol.entity.CFS_F_task;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the inspection records the view asks for (getTaskinfoParams).
 */
public class GetCFS_F_taskinfoPresenter {

    private IGetCFS_F_taskinfoView view;
    private GetCFS_F_taskinfoBiz biz;

    public GetCFS_F_taskinfoPresenter(IGetCFS_F_taskinfoView view) {
        this.view = view;
        this.biz = new GetCFS_F_taskinfoBiz();
    }

    public void showData() {
        biz.getData(view.getTaskinfoParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFS_F_task.CFS_F_taskinfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setTaskinfoError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<CFS_F_task.CFS_F_taskinfo> t) {
                        view.showTaskinfoData(t);
                    }
                });
    }
}

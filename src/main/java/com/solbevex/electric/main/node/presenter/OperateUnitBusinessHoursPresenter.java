/*
 * Sends a business-hours operation for a unit, with parameters from the view, and shows the
 * server's string reply. The call runs on an IO thread and its result or error returns on the main
 * thread. No progress indicator is driven here.
 */
package com.solbevex.electric.main.node.presenter;

import com.solbevex.electric.main.node.biz.OperateUnitBusinessHoursBiz;
import com.solbevex.electric.main.node.view.IOperateUnitBusinessHoursView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OperateUnitBusinessHoursPresenter {

    private IOperateUnitBusinessHoursView view;
    private OperateUnitBusinessHoursBiz biz;

    public OperateUnitBusinessHoursPresenter(IOperateUnitBusinessHoursView view) {
        this.view = view;
        this.biz = new OperateUnitBusinessHoursBiz();
    }

    public void operate() {
        biz.operate(view.getOperateUnitParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onError(Throwable e) {
                        // A fixed network message replaces the exception text, so the view gets
                        // the same wording whatever the cause of the failure.
                        view.seOperateUnittError("无法连接服务器..请检查网络环境后重试");
                    }

                    @Override
                    public void onNext(String s) {
                        // The reply string is passed to the view as received.
                        view.showOperateUnitResult(s);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

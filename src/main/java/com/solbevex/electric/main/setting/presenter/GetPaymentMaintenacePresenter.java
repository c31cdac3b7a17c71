/*
 * Searches payment maintenance records through GetPaymentMaintenaceBiz, using the keyword the view
 * supplies, and shows the resulting list. The request runs on the io scheduler. The progress
 * indicator appears on the main thread when the subscription starts. The list or the error text
 * arrives on the main thread after progress is hidden.
 */
package com.solbevex.electric.main.setting.presenter;

import com.solbevex.electric.main.setting.biz.GetPaymentMaintenaceBiz;
import com.solbevex.electric.main.setting.entity.Payment_maintenace;
import com.solbevex.electric.main.setting.view.IGetPaymentMaintenaceView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPaymentMaintenacePresenter {

    private IGetPaymentMaintenaceView view;

    private GetPaymentMaintenaceBiz biz;

    public GetPaymentMaintenacePresenter(IGetPaymentMaintenaceView view) {
        this.view = view;
        biz = new GetPaymentMaintenaceBiz();
    }

    public void showData() {
        // getKeyword is called once, when showData runs. Later edits in the view do not change a
        // request that is already running.
        biz.getData(view.getKeyword())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showGetPaymentProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Payment_maintenace>>() {
                    // Completion does nothing. Progress is hidden only by onNext or onError, so a
                    // stream that completes without emitting leaves it showing.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideGetPaymentProgress();
                        // The view receives e.toString(), which is the exception class name,
                        // followed by ": " and the message when there is one.
                        view.setGetPaymentError(e.toString());
                    }

                    @Override
                    public void onNext(List<Payment_maintenace> paymentMaintenaceList) {
                        view.hideGetPaymentProgress();
                        view.showPaymentData(paymentMaintenaceList);
                    }
                });
    }
}

/*
 * Fetches the list that GetUnRegEquipBiz returns, as rows of string-to-string maps, and drives
 * GetUnRegEquipView through its progress, error and data states. The threading matches the other
 * presenters: work on the IO scheduler, view calls on the main thread.
 */
package com.solbevex.electric.main.statistics.presenter;

import com.solbevex.electric.main.statistics.biz.GetUnRegEquipBiz;
import com.solbevex.electric.main.statistics.view.GetUnRegEquipView;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GetUnRegEquipPresenter {


    private GetUnRegEquipView view;
    private GetUnRegEquipBiz biz;

    public GetUnRegEquipPresenter(GetUnRegEquipView view) {
        this.view = view;
        biz = new GetUnRegEquipBiz();
    }


    public void showData() {
        biz.getData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Map<String, String>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hiding first means a failed request does not leave the indicator visible
                        // beneath the error message.
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<Map<String, String>> list) {
                        view.hideProgress();
                        view.showData(list);
                    }
                });
    }
}

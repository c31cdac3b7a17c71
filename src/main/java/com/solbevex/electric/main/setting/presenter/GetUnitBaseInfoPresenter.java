/*
 * Loads a unit's base information through GetUnitBaseInfoBiz as an untyped Map<String, Object> and
 * passes it to the view. Parameters come from the view and the request runs on the io scheduler.
 * Showing progress, delivering the map and reporting errors all happen on the main thread.
 */
package com.solbevex.electric.main.setting.presenter;

import com.solbevex.electric.main.setting.biz.GetUnitBaseInfoBiz;
import com.solbevex.electric.main.setting.view.IGetUnitBaseInfoView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUnitBaseInfoPresenter {

    private IGetUnitBaseInfoView view;

    private GetUnitBaseInfoBiz biz;

    public GetUnitBaseInfoPresenter(IGetUnitBaseInfoView view) {
        this.view = view;
        biz = new GetUnitBaseInfoBiz();
    }

    public void showData() {
        biz.getUnitBaseInfo(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                   // The mainThread subscribeOn that follows applies to this action, so the view
                   // is touched on the UI thread even though the request runs on io.
                   view.showUserBaseInfoProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideUserBaseInfoProgress();
                        view.setUserBaseInfoError(e.toString());
                    }

                    @Override
                    public void onNext(Map<String, Object> stringObjectMap) {
                        // The map is handed over unchanged. Its keys and value types are whatever
                        // the biz layer put into it, and nothing here checks them.
                        view.hideUserBaseInfoProgress();
                        view.showUserBaseInfoData(stringObjectMap);
                    }
                });
    }
}

/*
 * Fetches street-unit records for an IGetStreetUnitInfoView off the main thread and hands the list
 * back on the main thread, with progress shown on subscribe and hidden before data or an error is
 * passed on.
 */
package com.solbevex.electric.main.geographic.presenter;

import com.solbevex.electric.main.geographic.biz.GetStreetUnitInfoBiz;
import com.solbevex.electric.main.geographic.entity.StreetUnitInfo;
import com.solbevex.electric.main.geographic.view.IGetStreetUnitInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetStreetUnitInfoPresenter {
    private IGetStreetUnitInfoView view;
    private GetStreetUnitInfoBiz biz;

    public GetStreetUnitInfoPresenter(IGetStreetUnitInfoView view) {
        this.view = view;
        biz = new GetStreetUnitInfoBiz();
    }

    public void showData() {
        // Params are read when showData is called, so the view must have them ready before calling
        // it.
        biz.getData(view.getStreetUnitParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showStreetUnitProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<StreetUnitInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden first so no indicator is left over the error; the
                        // text is the exception's toString, which includes its class name.
                        view.hideStreetUnitProgress();
                        view.setStreetUnitError(e.toString());
                    }

                    @Override
                    public void onNext(List<StreetUnitInfo> list) {
                        view.hideStreetUnitProgress();
                        view.showStreetUnitData(list);
                    }
                });
    }
}

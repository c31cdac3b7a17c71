/*
 * Runs the smoke-alarm query for IGetSmokeAlarmVIew. It calls showProgress when the request
 * starts, then hideProgress followed by either showData or setError.
 */
package com.solbevex.electric.main.alarm.presenter;

import com.solbevex.electric.main.alarm.biz.GetSmokeAlarmBiz;
import com.solbevex.electric.main.alarm.entity.SmokeAlarmInfo;
import com.solbevex.electric.main.alarm.view.IGetSmokeAlarmVIew;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSmokeAlarmPresenter {
    private IGetSmokeAlarmVIew view;
    private GetSmokeAlarmBiz biz;

    public GetSmokeAlarmPresenter(IGetSmokeAlarmVIew view) {
        this.view = view;
        biz = new GetSmokeAlarmBiz();
    }

    public void showData(){
          // getParams is read at call time, so every refresh uses the view's current date and
          // company code.
          biz.getData(view.getParams())
                  .subscribeOn(Schedulers.io())
                  .doOnSubscribe(() -> {
                      view.showProgress();
                  })
                  .subscribeOn(AndroidSchedulers.mainThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Observer<List<SmokeAlarmInfo>>() {
                      @Override
                      public void onCompleted() {

                      }

                      @Override
                      public void onError(Throwable e) {
                             view.hideProgress();
                             // The whole exception text is passed on unchanged, with none of the
                             // classification the other presenters apply.
                             view.setError(e.toString());
                      }

                      @Override
                      public void onNext(List<SmokeAlarmInfo> value) {
                             view.hideProgress();
                             // The list given here is the one the fragment extends with its
                             // subtotal row.
                             view.showData(value);
                      }
                  });
    }
}

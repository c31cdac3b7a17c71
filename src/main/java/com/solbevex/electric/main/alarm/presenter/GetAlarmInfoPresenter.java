/*
 * Loads alarm records with the view's second parameter map through GetAlarmInfoBiz. It shows
 * progress before the request and hides it on both outcomes, and it turns failures into
 * user-facing messages.
 */
package com.solbevex.electric.main.alarm.presenter;

import com.solbevex.electric.main.alarm.biz.GetAlarmInfoBiz;
import com.solbevex.electric.main.alarm.entity.AlarmInfo;
import com.solbevex.electric.main.alarm.view.IGetAlarmInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取服务器对应的报警信息
 */

public class GetAlarmInfoPresenter {
    private IGetAlarmInfoView view;
    private GetAlarmInfoBiz biz;

    public GetAlarmInfoPresenter(IGetAlarmInfoView view) {
        this.view = view;
        biz = new GetAlarmInfoBiz();
    }

    public void showData() {

        // getParams_2 is read once, when showData is called, so later changes in the view only
        // count on the next call.
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AlarmInfo>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // The error is classified by searching the exception text. The network
                        // marker is checked first, so text containing both markers gets the retry
                        // message, and any other error is shown with its full text.
                        if (e.toString().contains("网络错误")) {
                            view.setError("无法取得数据,请重试");
                        } else if (e.toString().contains("无数据")) {
                            view.setError("无数据");
                        } else {
                            view.setError("发生了一个未知的异常:" + e.toString() + ",请联系技术人员");
                        }

                    }

                    @Override
                    public void onNext(List<AlarmInfo> value) {
                        // The progress indicator is hidden before the data is shown, so a slow
                        // render never leaves the spinner running.
                        view.hideProgress();
                        view.showData(value);
                    }
                });
    }
}

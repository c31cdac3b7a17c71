/*
 * Sends an operation on an alarm point, built from the view's parameters, through
 * GetCFS_sn_Disposal_InfoBiz, and returns the server's string reply to the view. Progress is shown
 * when the request starts and hidden on both success and error.
 */
package com.solbevex.electric.main.alarm.presenter;

import com.solbevex.electric.main.alarm.biz.GetCFS_sn_Disposal_InfoBiz;
import com.solbevex.electric.main.alarm.view.IGetCFS_sn_Disposal_InfoView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 对报警点进行操作
 */

public class GetCFS_sn_Disposal_InfoPresenter {

    private IGetCFS_sn_Disposal_InfoView view;
    private GetCFS_sn_Disposal_InfoBiz biz;

    public GetCFS_sn_Disposal_InfoPresenter(IGetCFS_sn_Disposal_InfoView view) {
        this.view = view;
        biz = new GetCFS_sn_Disposal_InfoBiz();
    }

    public void operate() {
        biz.operateData(view.getOperateAlarmParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showOperateAlarmProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideOperateAlarmProgress();
                        // Only the network marker gets a fixed message; any other text, including
                        // a no-data marker, falls into the unknown-error branch with the full
                        // exception text.
                        if (e.toString().contains("网络错误")) {
                            view.setOperateAlarmError("当前网络不可用..请检查网络环境后重试");
                        } else {
                            view.setOperateAlarmError("发生了一个未知的异常:" + e.toString() + ",请联系技术人员");
                        }
                    }

                    @Override
                    public void onNext(String value) {
                        view.hideOperateAlarmProgress();
                        // The raw server string is passed on unparsed; the view decides whether it
                        // means success.
                        view.result(value);
                    }
                });
    }
}

/*
 * Loads the alarm list for a node using parameters taken from the view, and shows it in the view's
 * alarm section. The request runs on an IO thread with the alarm progress shown on the main thread
 * at subscription. Results and errors are handled on the main thread. Failures are sorted by words
 * in the exception text into three user messages.
 */
package com.solbevex.electric.main.node.presenter;

import com.solbevex.electric.main.alarm.entity.AlarmInfo;
import com.solbevex.electric.main.node.biz.GetNodeAlarmBiz;
import com.solbevex.electric.main.node.view.IGetNodeAlarmView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNodeAlarmPresenter {

    private IGetNodeAlarmView view;
    private GetNodeAlarmBiz biz;

    public GetNodeAlarmPresenter(IGetNodeAlarmView view) {
        this.view = view;
        this.biz = new GetNodeAlarmBiz();
    }

    /**
     * The later subscribeOn(mainThread) governs where doOnSubscribe runs, because subscription
     * moves upstream through the chain.
     */
    public void showData() {
        biz.getData(view.getNodeAlarmParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showNodeAlarmProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AlarmInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors are matched by their text. "网络错误" and "无数据" get their own
                        // message, and any other error hides the progress with a general
                        // message.
                        if (e.toString().contains("网络错误")) {
                            // Throwable.toString joins the class name and message, so a match can
                            // come from either part. "网络错误" is tested first, so a text holding
                            // both "网络错误" and "无数据" takes this branch.
                            view.hideNodeAlarmProgress();
                            view.setNodeAlarmError("无法连接到服务器..请重试");
                        } else if (e.toString().contains("无数据")) {
                            view.hideNodeAlarmProgress();
                            view.setNodeAlarmError("无告警信息");
                        } else {
                            view.hideNodeAlarmProgress();
                            view.setNodeAlarmError("加载失败,请重试");
                        }
                    }

                    @Override
                    public void onNext(List<AlarmInfo> alarmInfos) {
                        // Alarms are shown before the progress is hidden.
                        view.showNodeAlarmData(alarmInfos);
                        view.hideNodeAlarmProgress();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

/*
 * Loads monitor information for the parameters the view supplies and hands the list to the view.
 * The biz call runs on an IO thread, and progress appears on the main thread as the subscription
 * starts. The list or error comes back on the main thread. Errors are told apart by words in the
 * exception text.
 */
package com.solbevex.electric.main.node.presenter;

import com.solbevex.electric.main.node.biz.GetNodeInfoBiz;
import com.solbevex.electric.main.node.entity.MonitorInfo;
import com.solbevex.electric.main.node.view.IGetNodeInfoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNodeInfoPresenter {
    private IGetNodeInfoView view;
    private GetNodeInfoBiz biz;

    public GetNodeInfoPresenter(IGetNodeInfoView view) {
        this.view = view;
        this.biz = new GetNodeInfoBiz();
    }

    /**
     * Parameters are read from the view when showData is called. The last subscribeOn(mainThread)
     * places the showProgress call on the UI thread.
     */
    public void showData() {
        biz.getDatas(view.getParmas())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MonitorInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The exception text decides the outcome. "网络错误" gives a retry message and
                        // "无数据" gives the no-detector-data message. Any other error hides
                        // the progress and gives the retry message.
                        if (e.toString().contains("网络错误")) {
                            // The first and last branches show the same message, so only "无数据"
                            // changes what the user sees. For example, an exception whose message
                            // is "无数据" reaches the second branch; one whose message is "网络错误"
                            // shows the retry text.
                            view.hideProgress();
                            view.setError("无法取得数据,请重试");
                        } else if (e.toString().contains("无数据")) {
                            view.hideProgress();
                            view.setError("该单位无任何探测器数据!");
                        } else {
                            view.hideProgress();
                            view.setError("无法取得数据,请重试");
                        }
                    }

                    @Override
                    public void onNext(List<MonitorInfo> monitorInfos) {
                        // Progress is hidden before the list is shown.
                        view.hideProgress();
                        view.showData(monitorInfos);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

}

/*
 * Loads the user's base-info map for an IGetUserBaseInfoView, fetching off the main thread and
 * reporting on it. It turns failures into readable messages by matching marker text inside the
 * exception.
 */
package com.solbevex.electric.main.geographic.presenter;

import com.solbevex.electric.main.geographic.biz.GetUserBaseInfoBiz;
import com.solbevex.electric.main.geographic.view.IGetUserBaseInfoView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUseBaseInfoPresenter {

    private IGetUserBaseInfoView view;
    private GetUserBaseInfoBiz biz;

    public GetUseBaseInfoPresenter(IGetUserBaseInfoView view) {
        this.view = view;
        biz = new GetUserBaseInfoBiz();
    }

    public void showData() {
        biz.getData(view.getUserBaseInfoParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showBaseInfoProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideBaseInfoProgress();
                        // Matching runs on toString, which holds the class name and the message; a
                        // message containing both markers takes this first branch because it is
                        // checked first.
                        if (e.toString().contains("网络错误")) {
                            view.setBaseInfoError("无法取得数据,请重试");
                        } else {
                            if (e.toString().contains("无数据")) {
                                view.setBaseInfoError("没有任何关联单位的数据");
                            } else {
                                // Any other failure keeps the full exception text after the
                                // prefix, so the cause is still visible to the user.
                                view.setBaseInfoError("发生了一个未知的异常:" + e.toString());
                            }
                        }
                    }

                    @Override
                    public void onNext(Map<String, Object> list) {
                        // A successful map goes to the view unchanged, after progress is hidden.
                        view.hideBaseInfoProgress();
                        view.showBaseInfoData(list);
                    }
                });
    }
}

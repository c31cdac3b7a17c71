/*
 * Loads the photos stored for the view's alarm serial number through GetSnPhotosBiz and shows them
 * in the view. Progress is shown while the request runs, and errors are sorted into messages by
 * their text.
 */
package com.solbevex.electric.main.alarm.presenter;

import com.solbevex.electric.main.alarm.biz.GetSnPhotosBiz;
import com.solbevex.electric.main.alarm.entity.SnPhotos;
import com.solbevex.electric.main.alarm.view.GetSnPhotosView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取sn的照片数据
 */

public class GetSnPhotosPresenter {

    private GetSnPhotosView view;
    private GetSnPhotosBiz biz;

    public GetSnPhotosPresenter(GetSnPhotosView view) {
        this.view = view;
        biz = new GetSnPhotosBiz();
    }

    public void showData() {
        // getAlarmSN is read once per call, so the view must have its serial number ready before
        // showData runs.
        biz.getData(view.getAlarmSN())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showPhotosProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SnPhotos>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hidePhotosProgress();
                        // When the no-data marker is present, the spinner is hidden and nothing
                        // else happens, so an empty photo set raises no error. A network error
                        // gets a retry message, and anything else is shown with its full text.
                        if (e.toString().contains("网络错误")) {
                            view.setPhotosError("无法取得数据,请重试");
                        } else if (e.toString().contains("无数据")) {
                            //无数据时不提示
                        } else {
                            view.setPhotosError("发生了一个未知的异常:" + e.toString() + ",请联系技术人员处理");
                        }
                    }

                    @Override
                    public void onNext(List<SnPhotos> value) {
                        view.hidePhotosProgress();
                        view.showPhotosData(value);
                    }
                });

    }
}

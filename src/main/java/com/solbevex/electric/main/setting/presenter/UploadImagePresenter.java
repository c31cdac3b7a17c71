/*
 * Uploads an image, which the view supplies as a string, through UploadImageBiz and reports the
 * string the biz returns. The upload runs on the io scheduler. Progress is shown on the main
 * thread when the subscription starts. The result or the error text is delivered on the main
 * thread after progress is hidden.
 */
package com.solbevex.electric.main.setting.presenter;

import com.solbevex.electric.main.setting.biz.UploadImageBiz;
import com.solbevex.electric.main.setting.view.IUploadImageView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadImagePresenter {

    private IUploadImageView view;

    private UploadImageBiz biz;

    public UploadImagePresenter(IUploadImageView view) {
        this.view = view;
        biz = new UploadImageBiz();
    }

    public void upload() {
        // getImageString is evaluated on the thread that calls upload(), not on io, so producing
        // the string happens before any scheduler switch.
        biz.uploadImage(view.getImageString())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showUploadImageProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideUploadImageProgress();
                        // The error text is e.toString(), the class name plus the message.
                        view.setUploadImageError(e.toString());
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideUploadImageProgress();
                        view.showUploadResult(s);
                    }
                });
    }
}

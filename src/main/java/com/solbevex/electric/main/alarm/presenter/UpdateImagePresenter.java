/*
 * Uploads an image built from the view's parameters through UpdateImageBiz and reports the server
 * reply, with a progress indicator that is shown when the upload starts and hidden when it
 * finishes.
 */
package com.solbevex.electric.main.alarm.presenter;

import com.solbevex.electric.main.alarm.biz.UpdateImageBiz;
import com.solbevex.electric.main.alarm.view.IUpdateImageView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 上传图片给后台
 */

public class UpdateImagePresenter {
    private IUpdateImageView view;
    private UpdateImageBiz biz;

    public UpdateImagePresenter(IUpdateImageView view) {
        this.view = view;
        biz = new UpdateImageBiz();
    }

    public void update(){
          // The first subscribeOn runs the upload on the io scheduler, and the second keeps
          // showImageProgress on the main thread.
          biz.update(view.getImageParams())
                  .subscribeOn(Schedulers.io())
                  .doOnSubscribe(() -> {
                      view.showImageProgress();
                  })
                  .subscribeOn(AndroidSchedulers.mainThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Observer<String>() {
                      @Override
                      public void onCompleted() {

                      }

                      @Override
                      public void onError(Throwable e) {
                          view.hideImageProgress();
                          // Every failure produces the same network-connection message, whatever
                          // its real cause.
                          view.setImageError("请检查网络连接");
                      }

                      @Override
                      public void onNext(String value) {
                          view.hideImageProgress();
                          view.imageSuccess(value);
                      }
                  });
    }
}

/*
 * Sends the view's JSON describing photos for a serial number through InsertSN_PhotosBiz and
 * passes the server's string reply back to the view on the main thread.
 */
package com.solbevex.electric.main.alarm.presenter;

import com.solbevex.electric.main.alarm.biz.InsertSN_PhotosBiz;
import com.solbevex.electric.main.alarm.view.IInsertSN_PhotosView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 插入sn编号下对应的照片数据
 */

public class InsertSN_PhotosPresenter {
    private IInsertSN_PhotosView view;
    private InsertSN_PhotosBiz biz;

    public InsertSN_PhotosPresenter(IInsertSN_PhotosView view) {
        this.view = view;
        biz = new InsertSN_PhotosBiz();
    }

    public void insert(){
        // No doOnSubscribe or progress calls are made here, so any loading indicator is up to the
        // view.
        biz.insertData(view.getJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Text containing the network marker gets the check-your-network message;
                        // all other failures show the full exception text.
                        if(e.toString().contains("网络错误")){
                            view.setInsertError("当前网络不可用..请检查网络环境后重试");
                        }else{
                            view.setInsertError("发生了一个未知的异常:" + e.toString() + ",请联系技术人员");
                        }
                    }

                    @Override
                    public void onNext(String value) {
                           view.insertResult(value);
                    }
                });
    }
}

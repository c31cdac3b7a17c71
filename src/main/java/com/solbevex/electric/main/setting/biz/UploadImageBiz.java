/*
 * Uploads an image described by the given JSON through service_business.uploadImage inside an rx
 * Observable run on subscribe. An empty reply becomes a network error, false becomes an upload
 * failure, and any other reply is emitted unchanged.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.service.service_business;

import rx.Subscriber;

public class UploadImageBiz implements IUploadImageBiz {

    @Override
    public rx.Observable<String> uploadImage(String json) {
        return rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The json string is passed through as given, with no parsing or checks here.
                String result= new service_business().uploadImage(json);
                switch (result){
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "false":
                        subscriber.onError(new Throwable("上传失败"));
                        break;
                    default:
                        subscriber.onNext(result);
                }
            }
        });
    }
}

/*
 * Wraps the service_business insertSN_Photos call in an Observable that repeats the call on every
 * subscription, turns an empty reply into an error and emits the reply only when it is "true".
 */
package com.solbevex.electric.main.alarm.biz;

import com.solbevex.electric.service.service_business;

import rx.Observable;

/**
 * 描述: 提交图片数据,返回 "true" 时发出结果
 */
public class InsertSN_PhotosBiz implements IInsertSN_PhotosBiz {
    @Override
    public Observable<String> insertData(String snData) {
        return Observable.create(e -> {
            service_business service = new service_business();
            String result= service.insertSN_Photos(snData);
            // A reply other than empty or "true" matches neither case, so nothing is emitted for
            // it.
            switch (result){
                case "":
                    e.onError(new Throwable("网络错误"));
                    break;
                case "true":
                    e.onNext(result);
                    break;
            }
        });
    }
}

/*
 * Checks for newer app versions in two chained steps: getJson fetches the version reply for the
 * current account, and getUpdate parses it into a list of versions. A failure in either step
 * reaches the subscriber as onError, so subscribers must handle it.
 */
package com.solbevex.electric.login.biz;

import com.solbevex.electric.base.http.analyse.analyseCommonXml;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.login.entity.updateSoftwareClass;
import com.solbevex.electric.service.service_user;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class UpdateSoftwareBiz implements IUpdateSoftwareBiz {
    /**
     * Account and password are read when getJson is subscribed, not at construction. They are
     * whatever the login has copied into the getInstance() object by then.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    @Override
    public Observable<List<updateSoftwareClass>> getUpdateSoftware() {
        // flatMap starts the parse only after getJson emits; a getJson error skips the parse and
        // passes straight through.
        return getJson()
                .flatMap(new Func1<String, Observable<List<updateSoftwareClass>>>() {
                    @Override
                    public Observable<List<updateSoftwareClass>> call(String s) {
                        return getUpdate(s);
                    }
                });
    }

    private Observable<String> getJson() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String updateSoftwareClassStr = new service_user().getVersionByNew(
                                    app.getUi_userAccount(), app.getUi_userPwd());
                // A null or empty reply is an error, so getUpdate only receives a non-empty
                // string.
                if (updateSoftwareClassStr != null && !updateSoftwareClassStr.equals("")) {
                    subscriber.onNext(updateSoftwareClassStr);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Throwable("无法取得数据..程序即将关闭"));
                }
            }
        });
    }

    private Observable<List<updateSoftwareClass>> getUpdate(String s) {
        return Observable.create(new Observable.OnSubscribe<List<updateSoftwareClass>>() {
            @Override
            public void call(Subscriber<? super List<updateSoftwareClass>> subscriber) {
                try {
                    analyseCommonXml analyseCommonXml = new analyseCommonXml();
                    List<updateSoftwareClass> updateSoftwareClasses = analyseCommonXml.read_GetVersionByNew_XML(s);
                    // An empty parse result is also an error, and any exception from the parser is
                    // passed on as onError rather than thrown.
                    if (updateSoftwareClasses.size() > 0) {
                        subscriber.onNext(updateSoftwareClasses);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Throwable("无法取得最新版本..程序即将关闭"));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}

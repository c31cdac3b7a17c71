/*
 * Wraps service_business.operateMonitorContacts in an rx Observable that runs the blocking call on
 * each subscription. The operate value is required, while all and monitorContacts are optional,
 * and monitorContacts is turned into JSON with Gson. The reply is reduced to the strings false or
 * true, or to an error when it is empty.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class OperateMonitorContactsBiz implements IOperateMonitorContactsBiz {

    @Override
    public Observable<String> operate(Map<String, Object> map) {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Operate must be present and non-null, because toString is called on it without a
                // check.
                String operate= map.get("operate").toString();
                String all= "";
                if(map.containsKey("all")){
                    all= map.get("all").toString();
                }
                // Stays empty when the key is absent or maps to null, so the text null is never
                // sent.
                String monitorContacts= "";
                if(map.containsKey("monitorContacts")){
                    if(map.get("monitorContacts")!=null) {
                        monitorContacts = new Gson().toJson(map.get("monitorContacts"));
                    }
                }
                String result= new service_business().operateMonitorContacts(operate,monitorContacts,all);

                // Any reply other than empty or false, such as a JSON body, collapses to true.
                switch (result){
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "false":
                        subscriber.onNext("false");
                        break;
                    default:
                        subscriber.onNext("true");
                }
            }
        });
    }
}

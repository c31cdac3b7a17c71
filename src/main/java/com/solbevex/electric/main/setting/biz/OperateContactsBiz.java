/*
 * Wraps one blocking contact operation in an rx Observable, so the service call runs each time it
 * is subscribed. The map supplies an operate string and a Contacts object, which Gson turns into
 * JSON before service_business.operateContacts is called. The reply text is then mapped to an
 * error, a null item or a parsed Contacts.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.main.setting.entity.Contacts;
import com.solbevex.electric.service.service_business;
import com.google.gson.Gson;

import java.util.Map;

import rx.Subscriber;

public class OperateContactsBiz implements IOperateContactsBiz {

    @Override
    public rx.Observable<Contacts> operate(Map<String,Object> map){
        return rx.Observable.create(new rx.Observable.OnSubscribe<Contacts>() {
            @Override
            public void call(Subscriber<? super Contacts> subscriber) {
                // A missing operate key leaves the empty string, but a key that maps to null
                // throws NullPointerException from toString.
                String operate= "";
                if(map.containsKey("operate")){
                    operate= map.get("operate").toString();
                }
                Contacts contacts= null;
                if(map.containsKey("contacts")){
                    contacts= (Contacts)map.get("contacts");
                }
                // If the contacts key is absent, Gson serializes the null reference as the text
                // null.
                String result= new service_business().operateContacts(new Gson().toJson(contacts),operate);
                // An empty reply counts as a network error and exist as a duplicate contact. False
                // emits a null item rather than an error, and any other text is parsed as Contacts
                // JSON.
                switch (result){
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "false":
                        subscriber.onNext(null);
                        break;
                    case "exist":
                        subscriber.onError(new Throwable("联系人已存在!"));
                        break;
                    default:
                        Contacts contacts1= new Gson().fromJson(result, Contacts.class);
                        subscriber.onNext(contacts1);
                }
            }
        });

    }
}

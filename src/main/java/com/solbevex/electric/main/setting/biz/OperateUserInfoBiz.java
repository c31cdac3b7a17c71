/*
 * Updates the user's info inside an rx Observable and can upload a personal photo first. When the
 * map holds image, its base64 text and filename are uploaded for the account held by the
 * Cfs119Class singleton. A failed upload ends the chain with an error before operateUserInfo is
 * ever called with the json value.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.service.service_cfsSmart_new;

import java.util.Map;

import rx.Subscriber;

public class OperateUserInfoBiz implements IOperateUserInfoBiz {

    @Override
    public rx.Observable<String> operate(Map<String,Object> map) {
        return rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The json key is required, since toString is called on it unchecked.
                String json= map.get("json").toString();
                if(map.containsKey("image")){
                    String base64= map.get("image").toString();
                    // Filename must accompany image, because it is read without a key check.
                    String filename= map.get("filename").toString();
                    String result= new service_cfsSmart_new("").uploadPersonalPhoto(Cfs119Class.getInstance().getUi_userAccount(), filename, base64);
                    // An empty or false upload reply returns early, so the user info is not sent
                    // after a failed photo upload.
                    if(result.equals("")|| result.equals("false")){
                        subscriber.onError(new Throwable("上传失败"));
                        return;
                    }
                }
                // Here only an empty reply is an error; false or any other text is emitted as it
                // is.
                String result= new service_cfsSmart_new("").operateUserInfo(json);
                switch (result){
                    case "":
                        subscriber.onError(new Throwable("上传失败"));
                        break;
                    default:
                        subscriber.onNext(result);
                }
            }
        });
    }
}

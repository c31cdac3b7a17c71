/*
 * Sends a device detection JSON string, a payment maintenance record JSON string and an id, all
 * read from a string map, to service_business.operatePayment. The call runs inside an rx
 * Observable each time it is subscribed, and the raw reply is emitted on success.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.service.service_business;

import java.util.Map;

import rx.Subscriber;

public class OperatePaymentBiz implements IOperatePaymentBiz {

    @Override
    public rx.Observable<String> operate(Map<String,String> map) {
        return rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Absent keys yield null here, and those nulls are passed to the service
                // unchanged.
                String dev_detection_json= map.get("dev_detection_json");
                String payment_maintenance_record_json= map.get("payment_maintenance_record_json");
                String id= map.get("id");
                String result= new service_business().operatePayment(dev_detection_json,payment_maintenance_record_json,id);

                // Both an empty reply and false become errors, so subscribers receive the reply
                // text only on success.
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

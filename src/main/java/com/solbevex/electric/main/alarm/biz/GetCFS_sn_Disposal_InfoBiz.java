/*
 * On each subscription, submits disposal information for an sn under the current account. It emits
 * the service reply as is, or the "网络错误" error when the reply is empty.
 */
package com.solbevex.electric.main.alarm.biz;

import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.service.service_business;

import java.util.Map;

import rx.Observable;

public class GetCFS_sn_Disposal_InfoBiz implements IGetCFS_sn_Disposal_InfoBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<String> operateData(Map<String, Object> map) {
        return Observable.create(e -> {
            String sn = "";
            if (map.containsKey("sn"))
                sn = map.get("sn").toString();
            String disposalInfo = "";
            if (map.containsKey("Disposal_Info"))
                disposalInfo = map.get("Disposal_Info").toString();
            String operator = "";
            // The operator is read from the key "operato". Any missing key sends "" in its place.
            if (map.containsKey("operato"))
                operator = map.get("operato").toString();
            service_business service = new service_business();
            String s = service.getCFS_sn_Disposal_Info(app.getUi_userAccount(), app.getUi_userPwd(),
                    sn, disposalInfo, operator);
            // Only the empty reply is treated as failure. Every other reply reaches onNext
            // unparsed.
            if ("".equals(s)) {
                e.onError(new Throwable("网络错误"));
            } else {
                e.onNext(s);
            }
        });
    }
}

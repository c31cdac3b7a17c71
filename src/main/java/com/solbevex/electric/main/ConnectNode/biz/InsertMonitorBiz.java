/*
 * Adds a monitor by reading six named fields from a map and passing them in fixed order to
 * service_business.insertMonitor. The returned string is emitted, or an empty reply becomes
 * onError.
 */
package com.solbevex.electric.main.ConnectNode.biz;

import com.solbevex.electric.service.service_business;

import java.util.Map;

import rx.Observable;

public class InsertMonitorBiz implements IInsertMonitorBiz {

    @Override
    public Observable<String> add(Map<String, String> map) {

        return Observable.create(subscriber -> {

            // A missing key gives an empty string instead of the null map.get would return. A key
            // present with a null value still passes null through.
            String monitortype = map.containsKey("monitortype")?map.get("monitortype"):"";

            String monitorid = map.containsKey("monitorid")?map.get("monitorid"):"";

            String monitorname = map.containsKey("moitorname")?map.get("moitorname"):"";

            String userautoid = map.containsKey("userautoid")?map.get("userautoid"):"";

            String jd = map.containsKey("jd")?map.get("jd"):"";

            String wd = map.containsKey("wd")?map.get("wd"):"";

            service_business service = new service_business();

            String result = service.insertMonitor(monitortype,
                    monitorid,
                    monitorname,
                    userautoid,
                    jd,
                    wd);

            // A null result would throw here, and any non-empty reply goes to onNext without being
            // examined.
            if(result.equals("")){
                subscriber.onError(new Throwable("网络错误"));
            }else{
                subscriber.onNext(result);
            }

        });

    }
}

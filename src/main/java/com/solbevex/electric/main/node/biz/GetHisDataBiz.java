/*
 * Fetches a history series for one monitor and channel and turns it into a list of maps for
 * display. The request uses the account and password held by the Cfs119Class singleton.
 * analyseZnjjXml.read_CFS_MML parses the reply into MoniliangClass records, and each record
 * becomes a map with keys "val" and "time". Everything runs inside Observable.create, so nothing
 * is requested until subscription.
 */
package com.solbevex.electric.main.node.biz;

import com.solbevex.electric.base.http.analyse.analyseZnjjXml;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.node.entity.MoniliangClass;
import com.solbevex.electric.service.service_business;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetHisDataBiz implements IGetHisDataBiz {
    /**
     * Captured once at construction, but its account and password are read on each subscription
     * rather than stored here.
     */
    private Cfs119Class app;

    public GetHisDataBiz() {
        this.app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<Map<String, Object>>> getData(final Map<String, Object> map) {
        return Observable.create(subscriber -> {
            // Absent keys fall back to empty strings, which are still sent to the service.
            String monid = "";
            if (map.containsKey("monid")) {
                monid = map.get("monid").toString();
            }
            String chaID = "";
            if (map.containsKey("chaID")) {
                chaID = map.get("chaID").toString();
            }

            String result = new service_business().getCFS_mnl_qx(app.getUi_userAccount(), app.getUi_userPwd(), monid, chaID);
            // An empty reply means the request failed; a non-empty one is handed to the parser.
            if (!"".equals(result)) {
                List<MoniliangClass> moniliangClassList = new ArrayList<>();
                List<Map<String, Object>> list = new ArrayList<>();
                analyseZnjjXml analyseZnjjXml = new analyseZnjjXml();
                // A parse failure is logged and passed to the subscriber as an error.
                try {
                    moniliangClassList = analyseZnjjXml.read_CFS_MML(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                    return;
                }
                // Example: two parsed records give a list of two maps, each holding getVal under
                // "val" and getRq under "time".
                for (MoniliangClass moniliangClass : moniliangClassList) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("val", moniliangClass.getVal());
                    map1.put("time", moniliangClass.getRq());
                    list.add(map1);
                }

                subscriber.onNext(list);
            } else {
                subscriber.onError(new Throwable("网络错误"));
            }

        });
    }
}

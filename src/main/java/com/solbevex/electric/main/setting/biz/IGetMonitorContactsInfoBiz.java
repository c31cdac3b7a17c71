/*
 * Contract for loading MonitorContacts from a map of request parameters such as userautoid and
 * contacts_id.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.main.setting.entity.MonitorContacts;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetMonitorContactsInfoBiz {
    Observable<List<MonitorContacts>> getData(Map<String,String> userinfo);
}

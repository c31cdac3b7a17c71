/*
 * Contract for loading paged alarm details as an Observable map.
 */
package com.solbevex.electric.main.geographic.biz;

import java.util.Map;

import rx.Observable;

public interface IGetTodayAlarmInfoBiz {
    Observable<Map<String, Object>> getData(Map<String, Object> params);
}

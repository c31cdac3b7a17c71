/*
 * Contract for loading user or unit base information as an Observable map.
 */
package com.solbevex.electric.main.geographic.biz;

import java.util.Map;

import rx.Observable;

public interface IGetUserBaseInfoBiz {
    Observable<Map<String, Object>> getData(Map<String, String> params);
}

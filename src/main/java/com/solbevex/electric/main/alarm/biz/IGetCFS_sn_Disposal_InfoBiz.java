/*
 * Contract for submitting disposal data from a map and returning the reply text.
 */
package com.solbevex.electric.main.alarm.biz;

import java.util.Map;

import rx.Observable;

public interface IGetCFS_sn_Disposal_InfoBiz {
    Observable<String> operateData(Map<String, Object> map);
}

/*
 * Contract for the unregistered equipment list, with each row a string map.
 */
package com.solbevex.electric.main.statistics.biz;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetUnRegEquipBiz {
    Observable<List<Map<String,String>>> getData();//未注册设备
}

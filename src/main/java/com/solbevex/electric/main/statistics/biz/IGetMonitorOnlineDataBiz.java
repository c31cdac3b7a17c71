/*
 * Contract that loads online data for monitoring devices as an Observable list of MonitorOnline,
 * narrowed by a parameter map.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.MonitorOnline;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetMonitorOnlineDataBiz {
    /** 点击获取监控设备在线数据
     * @param params 筛选参数*/
    Observable<List<MonitorOnline>> getData(Map<String, String> params);
}

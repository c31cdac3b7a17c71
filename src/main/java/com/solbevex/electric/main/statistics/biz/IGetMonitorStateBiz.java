/*
 * Contract that loads MonitorState entries for a string parameter map, as an Observable list.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.MonitorState;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetMonitorStateBiz {
    Observable<List<MonitorState>> getData(Map<String, String> params);
}

/*
 * Contract for loading monitor information records from a parameter map, emitted as one list.
 */
package com.solbevex.electric.main.node.biz;

import com.solbevex.electric.main.node.entity.MonitorInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetNodeInfoBiz {
    Observable<List<MonitorInfo>> getDatas(Map<String, Object> map);
}

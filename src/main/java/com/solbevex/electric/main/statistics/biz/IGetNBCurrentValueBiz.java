/*
 * Contract that GetNBCurrentValueBiz fulfils, loading current values for one node_id.
 */
package com.solbevex.electric.main.statistics.biz;

import com.solbevex.electric.main.statistics.entity.NBCurrentValue;

import java.util.List;

import rx.Observable;

public interface IGetNBCurrentValueBiz {
    Observable<List<NBCurrentValue>> getData(String node_id);
}

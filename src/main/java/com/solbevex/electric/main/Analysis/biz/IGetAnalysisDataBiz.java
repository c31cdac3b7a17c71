/*
 * Contract for loading AlarmAnalysis rows as an Observable, with query values passed in a string
 * map.
 */
package com.solbevex.electric.main.Analysis.biz;

import com.solbevex.electric.main.Analysis.entity.AlarmAnalysis;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetAnalysisDataBiz {
    Observable<List<AlarmAnalysis>> getData(Map<String, String> params);
}

/*
 * Contract for loading street unit data as an Observable list, keyed by string parameters.
 */
package com.solbevex.electric.main.geographic.biz;

import com.solbevex.electric.main.geographic.entity.StreetUnitInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetStreetUnitInfoBiz {
    Observable<List<StreetUnitInfo>> getData(Map<String, String> params);
}

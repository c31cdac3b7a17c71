/*
 * Contract for loading a unit's mixed list of Unit subtypes by unit id.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.main.setting.entity.Unit;

import java.util.List;

import rx.Observable;

public interface IGetContactsBiz {
    Observable<List<Unit>> getData(String unitid);
}

/*
 * Declares a census query that maps request parameters to an RxJava 1 observable of census rows.
 */
package com.solbevex.electric.main.census.biz;

import com.solbevex.electric.main.census.entity.Census;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetCensusBiz {
    Observable<List<Census>> getData(Map<String,String>params);
}

/*
 * Contract for loading company info from one string as an Observable list of field maps.
 */
package com.solbevex.electric.login.biz;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetCompanyInfoBiz {
    Observable<List<Map<String, Object>>> getData(String s);
}

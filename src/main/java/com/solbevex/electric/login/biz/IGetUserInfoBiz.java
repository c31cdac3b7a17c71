/*
 * Contract for loading one user's info from one string as an Observable field map.
 */
package com.solbevex.electric.login.biz;

import java.util.Map;

import rx.Observable;

public interface IGetUserInfoBiz {
    Observable<Map<String, Object>> getData(String s);
}

/*
 * Contract for sending registration data and receiving the server's reply as a map.
 */
package com.solbevex.electric.login.biz;

import java.util.Map;

import rx.Observable;

public interface IRegisterBiz {
    Observable<Map<String, Object>> getData(String s);
}

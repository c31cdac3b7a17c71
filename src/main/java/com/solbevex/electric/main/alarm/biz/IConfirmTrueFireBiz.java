/*
 * Contract for confirming an sn, with the result emitted as text.
 */
package com.solbevex.electric.main.alarm.biz;

import rx.Observable;

public interface IConfirmTrueFireBiz {
    Observable<String> confirm(String sn);
}

/*
 * Contract for deleting one monitor by id, with the server reply emitted lazily.
 */
package com.solbevex.electric.main.node.biz;

import rx.Observable;

public interface IDeleteMonitorBiz {
    // 删除监控主机
    Observable<String> delete(String monitorid);
}

/*
 * Contract for inserting a node from one parameter string, emitting the reply.
 */
package com.solbevex.electric.main.ConnectNode.biz;

import rx.Observable;

public interface IinsertNodeBiz {

    Observable<String> insert(String parms);

}

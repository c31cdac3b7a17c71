/*
 * Contract for loading the nodes under one monitor as a lazily evaluated stream.
 */
package com.solbevex.electric.main.node.biz;

import com.solbevex.electric.main.node.entity.Node;

import java.util.List;

import rx.Observable;

public interface IGetMonitorNodeBiz {
    Observable<List<Node>> getData(String monid);
}

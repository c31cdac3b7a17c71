/*
 * Contract for a source that emits the available node types as one list.
 */
package com.solbevex.electric.main.ConnectNode.biz;

import com.solbevex.electric.main.ConnectNode.entity.NodeType;

import java.util.List;

import rx.Observable;

public interface IGetNodeType {

    Observable<List<NodeType>> getData();

}

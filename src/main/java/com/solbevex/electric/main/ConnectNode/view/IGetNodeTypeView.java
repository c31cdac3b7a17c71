/*
 * Callback contract through which a view receives a list of node types or an error message.
 */
package com.solbevex.electric.main.ConnectNode.view;

import com.solbevex.electric.main.ConnectNode.entity.NodeType;

import java.util.List;

public interface IGetNodeTypeView {
    void setNodeTypeError(String error);

    void showNodeTypeData(List<NodeType> data);
}

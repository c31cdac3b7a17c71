package com.solbevex.electric.main.node.view;

import com.solbevex.electric.main.node.entity.Node;

import java.util.List;

/**
 * Node (channel) view of one monitor, named by getMonitorID.
 */
public interface IGetMonitorNodeView {
    String getMonitorID();

    void showProgress();

    void hideProgress();

    void showData(List<Node> list);

    void setError(String s);
}

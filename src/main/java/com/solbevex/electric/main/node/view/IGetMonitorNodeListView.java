package com.solbevex.electric.main.node.view;

import com.solbevex.electric.main.node.entity.Node;

import java.util.List;

/**
 * Detector node list view for the monitor id it supplies.
 */
public interface IGetMonitorNodeListView {
    String getMonitorid();

    void showProgress();

    void hideProgress();

    void showData(List<Node> list);

    void setError(String s);
}

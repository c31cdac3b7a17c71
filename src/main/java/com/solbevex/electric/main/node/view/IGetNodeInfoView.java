package com.solbevex.electric.main.node.view;

import com.solbevex.electric.main.node.entity.MonitorInfo;

import java.util.List;
import java.util.Map;

/**
 * A unit's monitor list view. getParmas supplies the query.
 */
public interface IGetNodeInfoView {
    Map<String, Object> getParmas();

    void showProgress();

    void hideProgress();

    void setError(String s);

    void showData(List<MonitorInfo> list);
}

package com.solbevex.electric.main.node.view;

import java.util.List;
import java.util.Map;

/**
 * Channel history view. getParams_2 supplies the query, and results arrive as value/time maps.
 */
public interface IGetHisDataView {
    Map<String, Object> getParams_2();

    void showProgress();

    void hideProgress();

    void setError(String s);

    void showData(List<Map<String, Object>> list);
}

/*
 * Callbacks that GetUnRegEquipPresenter drives: progress on and off, an error string, or the rows
 * as string maps.
 */
package com.solbevex.electric.main.statistics.view;

import java.util.List;
import java.util.Map;

public interface GetUnRegEquipView {
    void showProgress();
    void hideProgress();
    void setError(String error);
    void showData(List<Map<String,String>> unRegEquipList);

}

/*
 * Callbacks for GetNBCurrentValuePresenter. Progress is shown at subscription, the string
 * parameter is read once per showData call, and results or errors arrive on the main thread.
 */
package com.solbevex.electric.main.statistics.view;

import com.solbevex.electric.main.statistics.entity.NBCurrentValue;

import java.util.List;

public interface IGetNBCurrentValueView {
    void showNBCurrentValueProgress();
    void hideNBCurrentValueProgress();
    String getNBCurrentValueParams();
    void setNBCurrentValueError(String error);
    void showNBCurrentValueData(List<NBCurrentValue> nbCurrentValueList);
}

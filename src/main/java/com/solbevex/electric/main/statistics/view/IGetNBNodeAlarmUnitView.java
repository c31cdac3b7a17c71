/*
 * Callbacks for GetNBNodeAlarmUnitPresenter. Its map parameter is read once per request, and
 * hideNBNodeAlarmUnitProgress always comes before the error or data callback on the main thread.
 */
package com.solbevex.electric.main.statistics.view;

import com.solbevex.electric.main.statistics.entity.NBNodeAlarmUnit;

import java.util.List;
import java.util.Map;

public interface IGetNBNodeAlarmUnitView {

    void showNBNodeAlarmUnitProgress();
    void hideNBNodeAlarmUnitProgress();
    Map<String,String> getNBNodeAlarmUnitParams();
    void setNBNodeAlarmUnitError(String error);
    void showNBNodeAlarmUnitData(List<NBNodeAlarmUnit> nbNodeAlarmUnitList);
}

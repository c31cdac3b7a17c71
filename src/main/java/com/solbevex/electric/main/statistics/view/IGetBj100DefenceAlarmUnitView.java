/*
 * Screen contract for BJ100DefenceAlarmUnit lists, with the same five-method shape as
 * IGetNBNodeAlarmUnitView: show progress, supply a parameter map, hide progress, and receive
 * either an error or the list.
 */
package com.solbevex.electric.main.statistics.view;

import com.solbevex.electric.main.statistics.entity.BJ100DefenceAlarmUnit;

import java.util.List;
import java.util.Map;

public interface IGetBj100DefenceAlarmUnitView {

    void showBj100DefenceAlarmUnitProgress();
    void hideBj100DefenceAlarmUnitProgress();
    Map<String,String> getBj100DefenceAlarmUnitParams();
    void setBj100DefenceAlarmUnitError(String error);
    void showBj100DefenceAlarmUnitData(List<BJ100DefenceAlarmUnit> bj100DefenceAlarmUnitList);
}

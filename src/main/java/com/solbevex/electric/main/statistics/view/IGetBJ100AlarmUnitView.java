/*
 * Screen contract that supplies an int page number instead of a parameter map and receives
 * Bj100AlarmUnit results or an error text.
 */
package com.solbevex.electric.main.statistics.view;

import com.solbevex.electric.main.statistics.entity.Bj100AlarmUnit;

import java.util.List;

public interface IGetBJ100AlarmUnitView {

    int getCurPage();
    void setBJ100AlarmUnitError(String error);
    void showBJ100AlarmUnitData(List<Bj100AlarmUnit> Bj100AlarmUnitList);
}

/*
 * Screen contract that supplies a page number and receives NBAlarmUnit results or an error text,
 * without progress callbacks.
 */
package com.solbevex.electric.main.statistics.view;

import com.solbevex.electric.main.statistics.entity.NBAlarmUnit;

import java.util.List;

public interface IGetNBAlarmUnitView {
    int getCurPage();

    void setError(String error);

    void showData(List<NBAlarmUnit> nbAlarmUnitList);
}

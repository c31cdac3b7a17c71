/*
 * Declares a street-unit info view. It can show and hide progress, report an error, supply string
 * request parameters and take the resulting StreetUnitInfo list.
 */
package com.solbevex.electric.main.geographic.view;

import com.solbevex.electric.main.geographic.entity.StreetUnitInfo;

import java.util.List;
import java.util.Map;

public interface IGetStreetUnitInfoView {
    void showStreetUnitProgress();

    void hideStreetUnitProgress();

    void setStreetUnitError(String error);

    Map<String, String> getStreetUnitParams();

    void showStreetUnitData(List<StreetUnitInfo> infoList);
}

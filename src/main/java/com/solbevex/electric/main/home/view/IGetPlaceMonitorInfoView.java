/*
 * Callbacks a place-monitor screen implements: progress on/off, parameters as one string, then a
 * PlaceMonitorInfo list or an error. The prefixed names cannot clash with the plain showProgress
 * or setError of other view interfaces on the same class.
 */
package com.solbevex.electric.main.home.view;

import com.solbevex.electric.main.home.entity.PlaceMonitorInfo;

import java.util.List;

public interface IGetPlaceMonitorInfoView {
    void showPlaceMonitorInfoProgress();

    void hidePlaceMonitorInfoProgress();

    void showPlaceMonitorInfoData(List<PlaceMonitorInfo> list);

    void setPlaceMonitorInfoError(String s);

    String getPlaceMonitorInfoParams();
}

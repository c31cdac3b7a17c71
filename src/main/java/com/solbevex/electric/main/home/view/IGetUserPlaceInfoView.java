/*
 * Callbacks a user-place screen implements: progress on/off, parameters as a string map, then a
 * UserPlaceInfo list or an error. The prefixed names let one class also implement view interfaces
 * that declare plain showProgress or setError.
 */
package com.solbevex.electric.main.home.view;

import com.solbevex.electric.main.home.entity.UserPlaceInfo;

import java.util.List;
import java.util.Map;

public interface IGetUserPlaceInfoView {
    void showUserPlaceInfoProgress();

    void hideUserPlaceInfoProgress();

    Map<String, String> getUserPlaceInfoParams();

    void showUserPlaceInfoData(List<UserPlaceInfo> list);

    void setUserPlaceInfoError(String s);
}

/*
 * Callbacks a home user-data screen implements: progress on/off, request parameters as a string
 * map, then a data list or an error message.
 */
package com.solbevex.electric.main.home.view;

import com.solbevex.electric.main.home.entity.HomeUserData;

import java.util.List;
import java.util.Map;

public interface IGetHomeUserDataView {
    void showProgress();

    void hideProgress();

    Map<String, String> getParams();

    void showData(List<HomeUserData> list);

    void setError(String s);
}

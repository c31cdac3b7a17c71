/*
 * Callbacks a home alarm list screen implements: progress on/off, the page number to request, then
 * an alarm list or an error message.
 */
package com.solbevex.electric.main.home.view;

import com.solbevex.electric.main.home.entity.HomeAlarmInfo;

import java.util.List;

public interface IGetHomeAlarmInfoView {
    void showProgress();

    void hideProgress();

    int getPage();

    void showData(List<HomeAlarmInfo> list);

    void setError(String s);
}

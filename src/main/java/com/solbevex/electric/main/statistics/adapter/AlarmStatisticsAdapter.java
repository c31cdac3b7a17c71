/*
 * Shows each TodayAlarm as three cells: name, alarm count and device count. RowAdapter hides the
 * unused cells and shades a row whose name is 合计.
 */
package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;

import com.solbevex.electric.main.geographic.entity.TodayAlarm;

import java.util.List;

/**
 * Today's alarms per entry: name, alarms and devices.
 */
public class AlarmStatisticsAdapter extends RowAdapter<TodayAlarm> {

    public AlarmStatisticsAdapter(Context context, List<TodayAlarm> mData) {
        super(context, mData);
    }

    @Override
    protected String[] cells(TodayAlarm i) {
        return new String[]{i.getName(), i.getAlarm() + "", i.getDevice() + ""};
    }
}

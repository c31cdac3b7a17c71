package com.solbevex.electric.main.geographic.adapter;

import android.content.Context;

import com.solbevex.electric.main.alarm.entity.AlarmInfo;

import java.util.List;

/**
 * The alarm list rows of main.alarm.adapter.AlarmInfoAdapter, under the name and setter the alarm
 * pages and the daily alarm list use.
 */
public class AlarmInfoAdapter extends com.solbevex.electric.main.alarm.adapter.AlarmInfoAdapter {

    public AlarmInfoAdapter(Context context) {
        super(context);
    }

    public void setmData(List<AlarmInfo> mData) {
        setInfos(mData);
    }
}

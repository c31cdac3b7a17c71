package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;

import com.solbevex.electric.main.statistics.entity.NBAlarmUnit;

/**
 * An NB unit with its alarm counts today, yesterday and in all.
 */
public class NbAlarmUnitAdapter extends RowAdapter<NBAlarmUnit> {

    public NbAlarmUnitAdapter(Context context) {
        super(context, null);
    }

    @Override
    protected String[] cells(NBAlarmUnit i) {
        return new String[]{i.getShortName(), i.getCur_alarm_num(), i.getYes_alarm_num(), i.getAlarm_num()};
    }
}

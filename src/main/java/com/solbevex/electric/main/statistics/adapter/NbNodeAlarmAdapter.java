package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;

import com.solbevex.electric.main.statistics.entity.NBNodeAlarmUnit;

/**
 * A unit with alarms on one NB channel: name, address, rooms and alarms.
 */
public class NbNodeAlarmAdapter extends RowAdapter<NBNodeAlarmUnit> {

    public NbNodeAlarmAdapter(Context context) {
        super(context, null);
    }

    @Override
    protected String[] cells(NBNodeAlarmUnit i) {
        return new String[]{i.getShortName(), i.getAddress(), i.getDev_num(), i.getNum()};
    }
}

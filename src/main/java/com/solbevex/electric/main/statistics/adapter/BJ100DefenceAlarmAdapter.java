package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;

import com.solbevex.electric.main.statistics.entity.BJ100DefenceAlarmUnit;

/**
 * A unit with alarms in one defence zone: name, address, rooms and alarms.
 */
public class BJ100DefenceAlarmAdapter extends RowAdapter<BJ100DefenceAlarmUnit> {

    public BJ100DefenceAlarmAdapter(Context context) {
        super(context, null);
    }

    @Override
    protected String[] cells(BJ100DefenceAlarmUnit i) {
        return new String[]{i.getShortName(), i.getAddress(), i.getDev_num(), i.getNum()};
    }
}

package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;

import com.solbevex.electric.main.statistics.item.AlarmUnit;

import java.util.List;

/**
 * A unit and its alarm count in the unit grid.
 */
public class AlarmUnitAdapter extends RowAdapter<AlarmUnit> {

    public AlarmUnitAdapter(Context context, List<AlarmUnit> mData) {
        super(context, mData);
    }

    @Override
    protected String[] cells(AlarmUnit i) {
        return new String[]{i.getShortname(), i.getNum() + ""};
    }
}

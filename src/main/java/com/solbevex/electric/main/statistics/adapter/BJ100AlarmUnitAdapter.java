package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;

import com.solbevex.electric.main.statistics.entity.Bj100AlarmUnit;

/**
 * A BJ100 unit with its alarm counts today, yesterday and in all.
 */
public class BJ100AlarmUnitAdapter extends RowAdapter<Bj100AlarmUnit> {

    public BJ100AlarmUnitAdapter(Context context) {
        super(context, null);
    }

    @Override
    protected String[] cells(Bj100AlarmUnit i) {
        return new String[]{i.getShortName(), i.getCur_num(), i.getYes_num(), i.getNum()};
    }
}

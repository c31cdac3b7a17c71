/*
 * Shows each DateInstall as two cells, period name and install count, both as received. A name of
 * 合计 is shaded as a totals row by RowAdapter.
 */
package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;

import com.solbevex.electric.main.statistics.entity.DateInstall;

import java.util.List;

/**
 * One cell of the install grid: period and count.
 */
public class UnitStatisticsGridAdapter extends RowAdapter<DateInstall> {

    public UnitStatisticsGridAdapter(Context context, List<DateInstall> mData) {
        super(context, mData);
    }

    @Override
    protected String[] cells(DateInstall i) {
        return new String[]{i.getName(), i.getNum()};
    }
}

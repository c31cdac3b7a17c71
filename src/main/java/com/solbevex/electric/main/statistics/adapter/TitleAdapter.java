/*
 * Shows each MonthData's time as a single cell. A time of 合计 is that first cell, so RowAdapter's
 * default check shades the row.
 */
package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;

import com.solbevex.electric.main.statistics.entity.MonthData;

import java.util.List;

/**
 * The date column of the period summary table.
 */
public class TitleAdapter extends RowAdapter<MonthData> {

    public TitleAdapter(Context context, List<MonthData> mData) {
        super(context, mData);
    }

    @Override
    protected String[] cells(MonthData i) {
        return new String[]{i.getTime()};
    }
}

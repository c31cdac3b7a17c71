package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;

import com.solbevex.electric.main.statistics.entity.MonthData;

import java.util.List;

/**
 * The value columns of the period summary table: total, devices, smoke, NB, gas; the 合计 row is
 * highlighted as in TitleAdapter.
 */
public class ValueAdapter extends RowAdapter<MonthData> {

    public ValueAdapter(Context context, List<MonthData> mData) {
        super(context, mData);
    }

    @Override
    protected String[] cells(MonthData i) {
        return new String[]{i.getZxzj() + "", i.getSb() + "", i.getYg() + "", i.getNb() + "", i.getRq() + ""};
    }

    @Override
    protected boolean isTotal(MonthData item, String[] texts) {
        return "合计".equals(item.getTime());
    }
}

/*
 * Maps each ElectricAlarm to five cells: the street, then the device, leakage, temperature and
 * current counts as text. A street of 合计 gets RowAdapter's totals background.
 */
package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;

import com.solbevex.electric.main.statistics.entity.ElectricAlarm;

import java.util.List;

/**
 * Electric alarm counts per street: devices, leakage, temperature, current.
 */
public class ElectricAlarmAdapter extends RowAdapter<ElectricAlarm> {

    public ElectricAlarmAdapter(Context context, List<ElectricAlarm> mData) {
        super(context, mData);
    }

    @Override
    protected String[] cells(ElectricAlarm i) {
        return new String[]{i.getUserStreet(), i.getEq_num() + "", i.getLd_num() + "", i.getWd_num() + "", i.getDl_num() + ""};
    }
}

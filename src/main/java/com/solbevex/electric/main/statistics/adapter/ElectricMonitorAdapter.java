/*
 * Maps each LocationDevInfo to five cells: street, then device, leakage, current and temperature
 * counts. The last two are in the reverse order of ElectricAlarmAdapter.
 */
package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;

import com.solbevex.electric.main.Analysis.entity.LocationDevInfo;

import java.util.List;

/**
 * Networked electric devices per street: devices, leakage, current, temperature.
 */
public class ElectricMonitorAdapter extends RowAdapter<LocationDevInfo> {

    public ElectricMonitorAdapter(Context context, List<LocationDevInfo> mData) {
        super(context, mData);
    }

    @Override
    protected String[] cells(LocationDevInfo i) {
        return new String[]{i.getUserstreet(), i.getEq_num() + "", i.getLd_num() + "", i.getDl_num() + "", i.getWd_num() + ""};
    }
}

/*
 * Shows each EquipmentInstallStatistics as street, unit count, device count and node count, all
 * passed through as strings. A street of 合计 gets the totals background.
 */
package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;

import com.solbevex.electric.main.statistics.entity.EquipmentInstallStatistics;

import java.util.List;

/**
 * Installs per street: units, devices, nodes.
 */
public class UnitLocationAdapter extends RowAdapter<EquipmentInstallStatistics> {

    public UnitLocationAdapter(Context context, List<EquipmentInstallStatistics> mData) {
        super(context, mData);
    }

    @Override
    protected String[] cells(EquipmentInstallStatistics i) {
        return new String[]{i.getUserstreet(), i.getNum(), i.getDev_num(), i.getNode_num()};
    }
}

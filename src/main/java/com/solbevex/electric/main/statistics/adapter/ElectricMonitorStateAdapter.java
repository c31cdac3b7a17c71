/*
 * Maps each MonitorState to three cells: name, device count and online rate with a percent sign
 * appended. For example, p of 90 shows as "90%".
 */
package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;

import com.solbevex.electric.main.statistics.entity.MonitorState;

import java.util.List;

/**
 * Online table of electric devices: district, devices, online rate.
 */
public class ElectricMonitorStateAdapter extends RowAdapter<MonitorState> {

    public ElectricMonitorStateAdapter(Context context, List<MonitorState> mData) {
        super(context, mData);
    }

    @Override
    protected String[] cells(MonitorState i) {
        return new String[]{i.getName(), i.getNum() + "", i.getP() + "%"};
    }
}

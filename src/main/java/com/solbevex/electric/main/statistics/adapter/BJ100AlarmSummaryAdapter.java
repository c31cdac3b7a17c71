/*
 * Turns each BJ100 alarm into a three-cell row of receive time, node number and alarm summary.
 * RowAdapter inflates and recycles the row and hides the twelve unused cells.
 */
package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;

import com.solbevex.electric.main.statistics.entity.BJ100AlarmSummary;

import java.util.List;

/**
 * One BJ100 alarm: time, zone and summary.
 */
public class BJ100AlarmSummaryAdapter extends RowAdapter<BJ100AlarmSummary> {

    public BJ100AlarmSummaryAdapter(Context context, List<BJ100AlarmSummary> mData) {
        super(context, mData);
    }

    @Override
    protected String[] cells(BJ100AlarmSummary i) {
        return new String[]{i.getReceive_time(), i.getNode_Num(), i.getAlarm_Summary()};
    }
}

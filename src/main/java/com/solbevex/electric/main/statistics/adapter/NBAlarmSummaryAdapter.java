/*
 * Turns each NB alarm into three cells: receive time, node number and alarm summary. RowAdapter
 * hides the remaining cells and handles recycling.
 */
package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;

import com.solbevex.electric.main.statistics.entity.NBAlarmSummary;

import java.util.List;

/**
 * One NB alarm: time, channel and summary.
 */
public class NBAlarmSummaryAdapter extends RowAdapter<NBAlarmSummary> {

    public NBAlarmSummaryAdapter(Context context, List<NBAlarmSummary> mData) {
        super(context, mData);
    }

    @Override
    protected String[] cells(NBAlarmSummary i) {
        return new String[]{i.getReceive_time(), i.getNode_Num(), i.getAlarm_Summary()};
    }
}

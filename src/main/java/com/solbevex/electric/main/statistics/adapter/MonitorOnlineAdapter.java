/*
 * Shows each MonitorOnline as monitor name, company short name and a connection state cell.
 */
package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;

import com.solbevex.electric.main.statistics.entity.MonitorOnline;

/**
 * A monitor, its unit and its connection state.
 */
public class MonitorOnlineAdapter extends RowAdapter<MonitorOnline> {

    public MonitorOnlineAdapter(Context context) {
        super(context, null);
    }

    @Override
    protected String[] cells(MonitorOnline i) {
        // State "0" reads 连接 and "1" reads 断开. Any other state, such as 未开业, is shown as received.
        return new String[]{i.getMonitorname(), i.getCompanySname(), "0".equals(i.getState()) ? "连接" : "1".equals(i.getState()) ? "断开" : i.getState()};
    }
}

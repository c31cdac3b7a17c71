/*
 * Shows only each MonitorState's name, as a one-cell row. RowAdapter hides the other fourteen
 * cells and shades the row whose name is 合计.
 */
package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;

import com.solbevex.electric.main.statistics.entity.MonitorState;

import java.util.List;

/**
 * The district (or unit) column of the online table.
 */
public class DevOnlineTitleAdapter extends RowAdapter<MonitorState> {

    public DevOnlineTitleAdapter(Context context, List<MonitorState> mData) {
        super(context, mData);
    }

    @Override
    protected String[] cells(MonitorState i) {
        return new String[]{i.getName()};
    }
}

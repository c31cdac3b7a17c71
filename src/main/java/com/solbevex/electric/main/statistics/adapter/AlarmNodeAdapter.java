package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;

import com.solbevex.electric.main.statistics.entity.AlarmNode;

import java.util.List;

/**
 * A point and its alarm count in the node grid.
 */
public class AlarmNodeAdapter extends RowAdapter<AlarmNode> {

    public AlarmNodeAdapter(Context context, List<AlarmNode> mData) {
        super(context, mData);
    }

    @Override
    protected String[] cells(AlarmNode i) {
        return new String[]{i.getNode_info(), i.getNum() + ""};
    }
}

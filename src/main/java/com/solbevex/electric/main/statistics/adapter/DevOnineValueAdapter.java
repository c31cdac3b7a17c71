package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;

import com.solbevex.electric.main.statistics.entity.MonitorState;

import java.util.List;

/**
 * The value columns of the online table: online, offline and rate for bj100, nb03, dq300, nb02 and
 * ye; the device indexes in ilist are left out, as their header columns are.
 */
public class DevOnineValueAdapter extends RowAdapter<MonitorState> {
    private List<Integer> ilist;

    public DevOnineValueAdapter(Context context, List<MonitorState> mData) {
        super(context, mData);
    }

    public void setIlist(List<Integer> ilist) {
        this.ilist = ilist;
    }

    @Override
    protected String[] cells(MonitorState i) {
        return new String[]{i.getBj100_zx_num() + "", i.getBj100_lx_num() + "", i.getP_bj() + "%",
                i.getNb03_zx_num() + "", i.getNb03_lx_num() + "", i.getP_nb() + "%",
                i.getDq300_zx_num() + "", i.getDq300_lx_num() + "", i.getP_dq() + "%",
                i.getNb02_zx_num() + "", i.getNb02_lx_num() + "", i.getP_nb02() + "%",
                i.getYe_zx_num() + "", i.getYe_lx_num() + "", i.getP_ye() + "%"};
    }

    @Override
    protected boolean isTotal(MonitorState item, String[] texts) {
        return "合计".equals(item.getName());
    }

    @Override
    protected boolean hidden(int i) {
        return ilist != null && ilist.contains(i / 3);
    }
}

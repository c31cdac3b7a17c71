/*
 * Lists a street's units in the company-info row layout, reusing recycled views: the short name on
 * top and one line of four alarm counts below. The list is set once in the constructor and must be
 * non-null.
 */
package com.solbevex.electric.main.geographic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.main.geographic.entity.StreetUnitInfo;

import java.util.List;

/**
 * The units of a street with their leakage, temperature, current and limit alarm counts.
 */
public class StreetUnitAdapter extends BaseAdapter {
    private Context context;
    private List<StreetUnitInfo> mData;

    public StreetUnitAdapter(Context context, List<StreetUnitInfo> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_company_info, viewGroup, false);
        }
        // The second line joins the four counts with labels through string concatenation, so
        // setText gets text, never an int. For example, counts 3, 0, 1 and 2 give "漏电3 温度0 电流1
        // 极限2".
        StreetUnitInfo info = mData.get(i);
        ((TextView) view.findViewById(R.id.tv_name)).setText(info.getShortname());
        ((TextView) view.findViewById(R.id.tv_address)).setText("漏电" + info.getLd_num() + " 温度" + info.getWd_num()
                + " 电流" + info.getDl_num() + " 极限" + info.getEq_num());
        return view;
    }
}

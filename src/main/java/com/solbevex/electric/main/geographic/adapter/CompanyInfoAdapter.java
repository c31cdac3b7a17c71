/*
 * Binds a list of UserBaseInfo to rows that show short name and address, and reuses recycled row
 * views. The list may be null until setmData is called. getCount then reports 0, so the list view
 * never asks for an item or a row.
 */
package com.solbevex.electric.main.geographic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.main.geographic.entity.UserBaseInfo;

import java.util.List;

/**
 * Units found by a name search: short name and address.
 */
public class CompanyInfoAdapter extends BaseAdapter {
    private Context context;
    private List<UserBaseInfo> mData;

    public CompanyInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the reference. The rows change once the list view is notified or the adapter is
     * set again.
     */
    public void setmData(List<UserBaseInfo> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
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
        // Inflates only when no recycled row is offered. The false flag takes layout params from
        // the parent but leaves attaching to the list view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_company_info, viewGroup, false);
        }
        UserBaseInfo info = mData.get(i);
        ((TextView) view.findViewById(R.id.tv_name)).setText(info.getShortName());
        ((TextView) view.findViewById(R.id.tv_address)).setText(info.getAddress());
        return view;
    }
}

/*
 * Shows each map in the list as a row of the company-info layout, with the "key" entry above and
 * the "value" entry below. The list comes in the constructor and must be non-null.
 */
package com.solbevex.electric.main.geographic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solbevex.electric.R;

import java.util.List;
import java.util.Map;

/**
 * The smoke detector day rows: each map's "key" label and its "value".
 */
public class SmokeTodayAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, Object>> mData;

    public SmokeTodayAdapter(Context context, List<Map<String, Object>> mData) {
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
        // Below, both entries are turned into text by appending "". Any type therefore shows
        // through its toString, so a value of 7 shows "7", and a missing entry shows the text
        // "null".
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_company_info, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(mData.get(i).get("key") + "");
        ((TextView) view.findViewById(R.id.tv_address)).setText(mData.get(i).get("value") + "");
        return view;
    }
}

/*
 * Shows unit maps in a ListView with the item_unit layout, taking the name from "shortname" and
 * the address from "address". A row view is reused whenever convertView is supplied. setmData
 * replaces the backing list without notifying, so callers refresh with notifyDataSetChanged after
 * the swap.
 */
package com.solbevex.electric.main.setting.adapter;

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
 * Units of the overview (keys "shortname", "address", "userautoid").
 */
public class UnitAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, Object>> mData;

    public UnitAdapter(Context context, List<Map<String, Object>> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setmData(List<Map<String, Object>> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Map<String, Object> getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only for a new row; recycled rows keep their layout and only get new text.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_unit, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(String.valueOf(getItem(position).get("shortname")));
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(String.valueOf(getItem(position).get("address")));
        // Because String.valueOf is used above, a missing key shows as the text "null" instead of
        // failing.
        return convertView;
    }
}

/*
 * Shows a list of maps as single-line ListView rows, each showing the value stored under the
 * "name" key. setmData swaps the backing list but does not notify the ListView, so callers call
 * notifyDataSetChanged afterwards to refresh it.
 */
package com.solbevex.electric.main.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Street names (key "name") of the unit overview.
 */
public class StreetAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, Object>> mData;

    public StreetAdapter(Context context, List<Map<String, Object>> mData) {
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
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(String.valueOf(getItem(position).get("name")));
        return convertView;
    }
}

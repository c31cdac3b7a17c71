/*
 * Adapts a list of MonitorInfo to a ListView using the platform's two-line list item, with the
 * monitor name on the first line and its type name on the second. Rows are recycled: a view is
 * inflated only when convertView is null, and otherwise the old one is refilled in place.
 */
package com.solbevex.electric.main.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solbevex.electric.main.setting.entity.MonitorInfo;

import java.util.List;

/**
 * The monitors of a unit: name and type.
 */
public class MonitorInfoAdapter extends BaseAdapter {
    private Context context;
    private List<MonitorInfo> mData;

    public MonitorInfoAdapter(Context context, List<MonitorInfo> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public MonitorInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place in the list, not the
        // monitor.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getMonitorName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(getItem(position).getMonitortype_name());
        return convertView;
    }
}

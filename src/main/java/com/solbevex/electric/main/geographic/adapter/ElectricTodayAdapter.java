/*
 * Binds a fixed list of TodayAlarm to rows of name, device count and alarm count, reusing recycled
 * row views. The list is taken in the constructor and must not be null, because getCount reads its
 * size directly.
 */
package com.solbevex.electric.main.geographic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.main.geographic.entity.TodayAlarm;

import java.util.List;

/**
 * Rows under the electric header: category name, devices and alarms of the day.
 */
public class ElectricTodayAdapter extends BaseAdapter {
    private Context context;
    private List<TodayAlarm> mData;

    public ElectricTodayAdapter(Context context, List<TodayAlarm> mData) {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_today_alarm, viewGroup, false);
        }
        // The counts are ints, so each is appended to "" first. TextView.setText(int) would treat
        // the number as a string resource id instead of showing it; this way a count of 5 shows as
        // "5".
        TodayAlarm t = mData.get(i);
        ((TextView) view.findViewById(R.id.tv_name)).setText(t.getName());
        ((TextView) view.findViewById(R.id.tv_device)).setText(t.getDevice() + "");
        ((TextView) view.findViewById(R.id.tv_num)).setText(t.getAlarm() + "");
        return view;
    }
}

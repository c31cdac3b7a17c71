/*
 * Shows one row per SmokeAlarmInfo with its name, alarm count and fault count. Each count is
 * colored red_light when it is above zero and dark gray otherwise. The row named "小计" takes the
 * vp_vg background and the rest take white. The list given to the constructor is held by
 * reference.
 */
package com.solbevex.electric.main.alarm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.main.alarm.entity.SmokeAlarmInfo;

import java.util.List;

public class SmokeAlarmAdapter extends BaseAdapter {
    private Context context;
    private List<SmokeAlarmInfo> mData;

    public SmokeAlarmAdapter(Context context, List<SmokeAlarmInfo> mData) {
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
        ViewHolder vh = null;
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_smoke_alarm_info, null);
            vh.tv_1 = view.findViewById(R.id.tv_1);
            vh.tv_2 = view.findViewById(R.id.tv_2);
            vh.tv_3 = view.findViewById(R.id.tv_3);
            vh.ll_title = view.findViewById(R.id.ll_title);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        SmokeAlarmInfo info = mData.get(i);
        vh.tv_1.setText(info.getName());
        // The count is appended to "" so that setText receives text rather than an int, which
        // would be taken as a resource id.
        vh.tv_2.setText(info.getAlarm_num() + "");
        // Both branches set a color because recycled rows keep the last one. For example,
        // alarm_num 2 with fault_num 0 gives a red tv_2 and a gray tv_3.
        if (info.getAlarm_num() > 0) {
            vh.tv_2.setTextColor(context.getResources().getColor(R.color.red_light));
        } else {
            vh.tv_2.setTextColor(Color.parseColor("#333333"));
        }
        if (info.getFault_num() > 0) {
            vh.tv_3.setTextColor(context.getResources().getColor(R.color.red_light));
        } else {
            vh.tv_3.setTextColor(Color.parseColor("#333333"));
        }
        vh.tv_3.setText(info.getFault_num() + "");
        // equals is called on getName, so the name must not be null here.
        if (info.getName().equals("小计")) {
            vh.ll_title.setBackgroundResource(R.color.vp_vg);
        } else {
            vh.ll_title.setBackgroundResource(R.color.white);
        }
        return view;
    }

    class ViewHolder {
        LinearLayout ll_title;
        TextView tv_1, tv_2, tv_3;
    }
}

/*
 * Shows one row per ElectricAlarmInfo with its name and the four counts ld, wendu, dl and dy. Each
 * count is drawn in red_light when it is above zero and in dark gray otherwise. The row named "小计"
 * gets the vp_vg background and every other row gets white. The list passed to the constructor is
 * held by reference, and rows reuse their views through a holder kept in the tag.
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
import com.solbevex.electric.main.alarm.entity.ElectricAlarmInfo;

import java.util.List;

public class ElectricAlarmAdapter extends BaseAdapter {
    private Context context;
    private List<ElectricAlarmInfo> mData;

    public ElectricAlarmAdapter(Context context, List<ElectricAlarmInfo> mData) {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_electric_alarm_info, null);
            vh.tv_1 = view.findViewById(R.id.tv_1);
            vh.tv_2 = view.findViewById(R.id.tv_2);
            vh.tv_3 = view.findViewById(R.id.tv_3);
            vh.tv_4 = view.findViewById(R.id.tv_4);
            vh.tv_5 = view.findViewById(R.id.tv_5);
            vh.ll_bg = view.findViewById(R.id.ll_bg);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // The four counts are read once into locals, so the same value drives both the text and
        // its color.
        ElectricAlarmInfo info = mData.get(i);
        String name = info.getName();
        int ld = info.getLd();
        int wendu = info.getWendu();
        int dl = info.getDl();
        int dy = info.getDy();
        vh.tv_1.setText(name);
        // Appending "" turns each int into its decimal text. Passing the int to setText directly
        // would make it be read as a string resource id.
        vh.tv_2.setText(ld + "");
        vh.tv_3.setText(wendu + "");
        vh.tv_4.setText(dl + "");
        vh.tv_5.setText(dy + "");
        // Every count sets a color in both branches because a recycled row keeps the previous
        // row's color. For example, ld 0 and wendu 3 give a gray tv_2 and a red tv_3.
        if (ld > 0) {
            vh.tv_2.setTextColor(context.getResources().getColor(R.color.red_light));
        } else {
            vh.tv_2.setTextColor(Color.parseColor("#333333"));
        }
        if (wendu > 0) {
            vh.tv_3.setTextColor(context.getResources().getColor(R.color.red_light));
        } else {
            vh.tv_3.setTextColor(Color.parseColor("#333333"));
        }
        if (dl > 0) {
            vh.tv_4.setTextColor(context.getResources().getColor(R.color.red_light));
        } else {
            vh.tv_4.setTextColor(Color.parseColor("#333333"));
        }
        if (dy > 0) {
            vh.tv_5.setTextColor(context.getResources().getColor(R.color.red_light));
        } else {
            vh.tv_5.setTextColor(Color.parseColor("#333333"));
        }
        // equals is called on name, so name must not be null. The background is reset in both
        // branches for the same recycling reason.
        if (name.equals("小计")) {
            vh.ll_bg.setBackgroundResource(R.color.vp_vg);
        } else {
            vh.ll_bg.setBackgroundResource(R.color.white);
        }
        return view;
    }

    class ViewHolder {
        LinearLayout ll_bg;
        TextView tv_1, tv_2, tv_3, tv_4, tv_5;
    }
}

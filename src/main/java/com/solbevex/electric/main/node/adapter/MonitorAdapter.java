/*
 * Binds a list of MonitorInfo records to ListView rows, one inflated item_monitorinfo row per
 * device. The owner must call setmData before the adapter is attached, because getCount reads the
 * list with no null check. getView reuses recycled rows through a ViewHolder tag and fills in
 * name, id, state and device type. It then works out two counters, the summed alarm counts and the
 * number of non-normal states, each shown red when non-zero, and picks an icon from the monitor
 * type code.
 */
package com.solbevex.electric.main.node.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.main.node.entity.MonitorInfo;

import java.util.List;

/**
 * 监测设备信息适配器类
 */
public class MonitorAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored by reference, not copied; after replacing or changing it the owner calls
     * notifyDataSetChanged so the list redraws.
     */
    private List<MonitorInfo> mData;

    public MonitorAdapter(Context context) {
        this.context = context;
    }

    public List<MonitorInfo> getmData() {
        return mData;
    }

    public void setmData(List<MonitorInfo> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if setmData has not been called yet.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches a row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    class ViewHolder {
        TextView tv_node_name;
        TextView tv_code;
        TextView tv_normal;
        TextView tv_fault_num;
        TextView tv_current_state;
        TextView tv_monitor_name;
        ImageView iv_type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_monitorinfo, null);
            holder.tv_node_name = convertView.findViewById(R.id.tv_node_name);
            holder.tv_code = convertView.findViewById(R.id.tv_code);
            holder.tv_normal = convertView.findViewById(R.id.tv_normal);
            holder.tv_fault_num = convertView.findViewById(R.id.tv_fault_num);
            holder.tv_current_state = convertView.findViewById(R.id.tv_current_state);
            holder.tv_monitor_name = convertView.findViewById(R.id.tv_monitor_name);
            holder.iv_type = convertView.findViewById(R.id.iv_type);
            // The holder travels with the view as its tag, so a recycled convertView returns its
            // cached lookups in the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MonitorInfo monitorInfo = mData.get(position);
        holder.tv_node_name.setText(monitorInfo.getMonitorname());
        holder.tv_code.setText(monitorInfo.getMonitorid());
        holder.tv_current_state.setText(monitorInfo.getState());
        holder.tv_monitor_name.setText("设备类型: "+monitorInfo.getMonitortypename());
        holder.tv_monitor_name.setVisibility(View.VISIBLE);
        List<MonitorInfo.NodeAlarm> nlist = monitorInfo.getNlist();
        if (nlist != null && nlist.size() > 0) {
            if (nlist.size() > 0) {
                int num = 0;
                // Sums each alarm's count string, e.g. counts "2" and "3" give 5, shown in red; a
                // non-integer count makes Integer.parseInt throw NumberFormatException and the row
                // fails to bind.
                for (MonitorInfo.NodeAlarm nodeAlarm : nlist
                        ) {
                    num += Integer.parseInt(nodeAlarm.getNum());
                }
                holder.tv_fault_num.setTextColor(context.getResources().getColor(R.color.red_light));
                holder.tv_fault_num.setText(num+"");
            } else {
                holder.tv_fault_num.setTextColor(Color.parseColor("#666666"));
                holder.tv_fault_num.setText("0");
            }
        } else {
            // A missing or empty alarm list shows 0 in grey; the color is set explicitly because a
            // recycled row may still be red from an earlier item.
            holder.tv_fault_num.setText("0");
            holder.tv_fault_num.setTextColor(Color.parseColor("#666666"));
        }
        List<MonitorInfo.NodeState> monitorInfoList = monitorInfo.getSlist();
        // Counts state entries whose text lacks "正常" (normal), e.g. states normal, fault, offline
        // give 2 in red; only an all-normal or empty list yields a grey 0.
        int num = 0;
        if (monitorInfoList != null && monitorInfoList.size() > 0) {
            for (MonitorInfo.NodeState state : monitorInfoList) {
                if (!state.getState().contains("正常")) {
                    num++;
                }
            }
            if (num > 0) {
                holder.tv_normal.setTextColor(context.getResources().getColor(R.color.red_light));
            } else {
                holder.tv_normal.setTextColor(Color.parseColor("#666666"));
            }
            holder.tv_normal.setText(num + "");
        } else {
            holder.tv_normal.setText("0");
            holder.tv_normal.setTextColor(Color.parseColor("#666666"));
        }
        holder.iv_type.setImageResource(getDrawable(monitorInfo.getMonitortype()));
        return convertView;
    }

    /**
     * Maps the type code to a row icon: 29 to 33 get the water icon, 23 and 26 the
     * leakage/temperature icon, and anything else the smoke icon. A null code throws
     * NullPointerException, because a switch on a String calls hashCode.
     */
    private int getDrawable(String monitortype) {
        int res;
        switch (monitortype) {
            case "30":
            case "31":
            case "32":
            case "33":
            case "29":
                res = R.drawable.water_icon;
                break;
            case "23":
            case "26":
                res = R.drawable.leakage_temperature_icon;
                break;
            default:
                res = R.drawable.intelligent_smoke_icon;
                break;
        }
        return res;
    }
}

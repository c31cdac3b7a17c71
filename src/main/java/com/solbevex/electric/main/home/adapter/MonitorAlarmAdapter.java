/*
 * Turns a list of AlarmInfo records into RecyclerView rows, reusing the item_home_alarm_info
 * layout. setmData must be called before the RecyclerView reads the count, since mData starts null
 * and is read without checks. Each bind sets the action image from the action string, and the
 * status image from the monitor type or, failing that, from substrings of the alarm summary. Text
 * fields are copied as-is, apart from the address line. A row tap gives its position to the
 * OnItemClickListener, and getObject turns that position back into the record.
 */
package com.solbevex.electric.main.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.main.alarm.entity.AlarmInfo;

import java.util.List;

public class MonitorAlarmAdapter extends RecyclerView.Adapter {
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Refers to the list passed to setmData, not a copy.
     */
    private List<AlarmInfo> mData;

    /**
     * Returned as Object, so it must be cast back to AlarmInfo. A position outside 0..size-1
     * throws from List.get.
     */
    public Object getObject(int position) {
        return mData.get(position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MonitorAlarmAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<AlarmInfo> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonitorAlarmViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_alarm_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MonitorAlarmViewHolder viewHolder = (MonitorAlarmViewHolder) holder;
        viewHolder.bindData(mData.get(position));

        // No null check, so setOnItemClickListener must be called before a row can be tapped. The
        // lambda keeps this bind's position and is replaced on every rebind.
        viewHolder.rl.setOnClickListener(view -> {
            onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MonitorAlarmViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_status, iv_action;
        TextView tv_address, tv_event_type, tv_date, tv_node_info, tv_monitorname;
        RelativeLayout rl;

        public MonitorAlarmViewHolder(View itemView) {
            super(itemView);
            iv_status = itemView.findViewById(R.id.iv_status);
            iv_action = itemView.findViewById(R.id.iv_action);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_event_type = itemView.findViewById(R.id.tv_event_type);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_node_info = itemView.findViewById(R.id.tv_node_info);
            tv_monitorname = itemView.findViewById(R.id.tv_monitorname);
            rl = itemView.findViewById(R.id.rl);
        }

        void bindData(AlarmInfo alarmInfo) {
            String action = alarmInfo.getAction();
            // A null action throws here. Only the five listed values set an image; any other value
            // leaves iv_action unchanged.
            switch (action) {
                case "fire":
                    iv_action.setImageResource(R.drawable.mes_realfire_img);
                    break;
                case "false":
                    iv_action.setImageResource(R.drawable.mes_misreport_img);
                    break;
                case "fault":
                    iv_action.setImageResource(R.drawable.mes_fault_img);
                    break;
                case "else":
                    iv_action.setImageResource(R.drawable.mes_function_img);
                    break;
                case "tmp":
                    iv_action.setImageResource(R.drawable.mes_untreated_img);
                    break;
            }

            // Listed type codes win over the summary text. Only an unlisted type falls back to the
            // summary substrings, and then getAlarm_summary must be non-null. A summary with none
            // of them gets mes_fire_relieve_icon.
            if (alarmInfo.getMonitortype().equals("27") ||
                    alarmInfo.getMonitortype().equals("15") ||
                    alarmInfo.getMonitortype().equals("25")) {
                iv_status.setImageResource(R.drawable.mes_fire_alarm_icon);
            } else if (alarmInfo.getMonitortype().equals("28")) {
                iv_status.setImageResource(R.drawable.lvs_gas_icon);
            } else if (alarmInfo.getMonitortype().equals("23") ||
                    alarmInfo.getMonitortype().equals("26")) {
                iv_status.setImageResource(R.drawable.lvs_electric_icon);
            } else if (alarmInfo.getMonitortype().equals("29") ||
                    alarmInfo.getMonitortype().equals("30") ||
                    alarmInfo.getMonitortype().equals("31") ||
                    alarmInfo.getMonitortype().equals("32") ||
                    alarmInfo.getMonitortype().equals("33")) {
                iv_status.setImageResource(R.drawable.lvs_water_icon);
            } else if (alarmInfo.getAlarm_summary().contains("液压") ||
                    alarmInfo.getAlarm_summary().contains("液位")) {
                iv_status.setImageResource(R.drawable.lvs_water_icon);
            } else if (alarmInfo.getAlarm_summary().contains("电压") ||
                    alarmInfo.getAlarm_summary().contains("电流")) {
                iv_status.setImageResource(R.drawable.lvs_electric_icon);
            } else {
                iv_status.setImageResource(R.drawable.mes_fire_relieve_icon);
            }

            tv_monitorname.setText(alarmInfo.getMonitortypename());
            // Gives "shortname(address)", so "A" and "B" become "A(B)".
            tv_address.setText(alarmInfo.getShortname() + "(" + alarmInfo.getAddress() + ")");
            tv_date.setText(alarmInfo.getReceive_time());
            tv_event_type.setText(alarmInfo.getAlarm_summary());
            tv_node_info.setText(alarmInfo.getNode_info());
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

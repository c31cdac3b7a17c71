/*
 * Turns a list of HomeAlarmInfo records into RecyclerView rows, each inflated from
 * item_home_alarm_info and filled by the holder's bindData. setmData must run before the list is
 * shown, because getItemCount, onBindViewHolder and insert all read mData directly. In each row
 * the action string picks the action image, and the monitor type, or failing that the alarm
 * summary text, picks the status image. A tap reports the row's position to the
 * OnItemClickListener, and getObject maps it back to the record.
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
import com.solbevex.electric.main.home.entity.HomeAlarmInfo;

import java.util.List;

public class HomeAlarmInfoAdapter extends RecyclerView.Adapter {
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Holds the very list passed to setmData, not a copy, so insert grows the caller's list too.
     */
    private List<HomeAlarmInfo> mData;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeAlarmInfoAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<HomeAlarmInfo> mData) {
        this.mData = mData;
    }

    public Object getObject(int position) {
        return mData.get(position);
    }

    /**
     * The list given to setmData must be non-null and modifiable. notifyDataSetChanged then
     * rebinds every row, not just the new ones, and even an empty argument triggers that full
     * refresh.
     */
    public void insert(List<HomeAlarmInfo> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeAlarmInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_alarm_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeAlarmInfoViewHolder viewHolder = (HomeAlarmInfoViewHolder) holder;
        viewHolder.bindData(mData.get(position));

        // The listener is called without a null check, so setOnItemClickListener must come before
        // any tap. Each rebind replaces the lambda, which carries that bind's position.
        viewHolder.rl.setOnClickListener(view -> {
            onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HomeAlarmInfoViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_status, iv_action;
        TextView tv_address, tv_event_type, tv_date, tv_node_info, tv_monitorname;
        RelativeLayout rl;

        public HomeAlarmInfoViewHolder(View itemView) {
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

        /**
         * Every view is set on each call because holders are reused for other rows. getMonitortype
         * must be non-null, and getAlarm_summary too whenever the type matches no listed code.
         */
        void bindData(HomeAlarmInfo homeAlarmInfo) {
            String action = homeAlarmInfo.getAction();
            // The action must not be null, because a switch on a null String throws. An action not
            // listed here shows no action icon.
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
                default:
                    // Needed because a reused holder may still show an icon from its previous row.
                    iv_action.setImageDrawable(null);
                    break;
            }

            // Type codes are tested before the summary text, so type "23" always gets the electric
            // icon whatever its summary. An unlisted type whose summary contains "电流" also gets
            // the electric icon, and one matching no substring falls through to
            // mes_fire_relieve_icon.
            if (homeAlarmInfo.getMonitortype().equals("27") ||
                    homeAlarmInfo.getMonitortype().equals("15") ||
                    homeAlarmInfo.getMonitortype().equals("25")) {
                iv_status.setImageResource(R.drawable.mes_fire_alarm_icon);
            } else if (homeAlarmInfo.getMonitortype().equals("28")) {
                iv_status.setImageResource(R.drawable.lvs_gas_icon);
            } else if (homeAlarmInfo.getMonitortype().equals("23") ||
                    homeAlarmInfo.getMonitortype().equals("26")) {
                iv_status.setImageResource(R.drawable.lvs_electric_icon);
            } else if (homeAlarmInfo.getMonitortype().equals("29") ||
                    homeAlarmInfo.getMonitortype().equals("30") ||
                    homeAlarmInfo.getMonitortype().equals("31") ||
                    homeAlarmInfo.getMonitortype().equals("32") ||
                    homeAlarmInfo.getMonitortype().equals("33")) {
                iv_status.setImageResource(R.drawable.lvs_water_icon);
            } else if (homeAlarmInfo.getAlarm_summary().contains("液压") ||
                    homeAlarmInfo.getAlarm_summary().contains("液位")) {
                iv_status.setImageResource(R.drawable.lvs_water_icon);
            } else if (homeAlarmInfo.getAlarm_summary().contains("电压") ||
                    homeAlarmInfo.getAlarm_summary().contains("电流")) {
                iv_status.setImageResource(R.drawable.lvs_electric_icon);
            } else {
                iv_status.setImageResource(R.drawable.mes_fire_relieve_icon);
            }

            tv_monitorname.setText(homeAlarmInfo.getMonitortypename());
            // Short name followed by the address in parentheses: "A" and "B" give "A(B)". A null
            // part appears as the text "null".
            tv_address.setText(homeAlarmInfo.getShortname() + "(" + homeAlarmInfo.getAddress() + ")");
            tv_date.setText(homeAlarmInfo.getReceive_time());
            tv_event_type.setText(homeAlarmInfo.getAlarm_summary());
            tv_node_info.setText(homeAlarmInfo.getNode_info());
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

/*
 * Renders a list of alarm records as recycler rows. The owner must call setmData before the list
 * is laid out, because the item count and every bind read that list directly. The owner should
 * also set a click listener, since each bound row forwards taps on its container to it along with
 * the row position. Each row's two icons are chosen from the record's action and monitor type
 * strings, and its text fields are copied straight from the record.
 */
package com.solbevex.electric.main.census.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.solbevex.electric.R;
import com.solbevex.electric.main.alarm.entity.AlarmInfo;

import java.util.List;

public class NodeAlarmAdapter extends BaseRecyclerAdapter {
    private Context context;
    private List<AlarmInfo> mData;
    private OnItemClickListener onItemClickListener;

    public NodeAlarmAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<AlarmInfo> mData) {
        this.mData = mData;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new NodeAlarmViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i, boolean b) {
        // Inflating with attachToRoot false lets the recycler add the row itself while the
        // parent's layout params are still applied.
        return new NodeAlarmViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_alarm_info,viewGroup,false ));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, boolean b) {
        NodeAlarmViewHolder holder = (NodeAlarmViewHolder) viewHolder;
        holder.bindData(mData.get(i));
        // The lambda captures the bind-time position i, and a row rebound at another position gets
        // a new listener, so the reported index follows the current data.
        holder.rl.setOnClickListener(v -> onItemClickListener.onItemClick(v, i));
    }

    @Override
    public int getAdapterItemCount() {
        return mData.size();
    }

    class NodeAlarmViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_status;
        ImageView iv_action;
        TextView tv_address;
        TextView tv_event_type;
        TextView tv_date;
        TextView tv_node_info;
        TextView tv_monitorname;
        RelativeLayout rl;

        public NodeAlarmViewHolder(View view) {
            super(view);
            iv_status = view.findViewById(R.id.iv_status);
            iv_action = view.findViewById(R.id.iv_action);
            tv_address = view.findViewById(R.id.tv_address);
            tv_event_type = view.findViewById(R.id.tv_event_type);
            tv_date = view.findViewById(R.id.tv_date);
            tv_node_info = view.findViewById(R.id.tv_node_info);
            tv_monitorname = view.findViewById(R.id.tv_monitorname);
            rl = view.findViewById(R.id.rl);
        }

        /**
         * Action strings outside the five listed cases leave iv_action untouched, so a recycled
         * row can keep the icon from its previous record.
         */
        void bindData(AlarmInfo alarmInfo) {
            switch (alarmInfo.getAction()) {
                case "fire":
                    iv_action.setImageResource(R.drawable.mes_realfire_img);
                    break;
                case "false":
                    iv_action.setImageResource(R.drawable.mes_misreport_img);
                    break;
                case "tmp":
                    iv_action.setImageResource(R.drawable.mes_untreated_img);
                    break;
                case "fault":
                    iv_action.setImageResource(R.drawable.mes_fault_img);
                    break;
                case "else":
                    iv_action.setImageResource(R.drawable.mes_function_img);
                    break;
            }
            // Monitor type codes are compared as strings. Codes 27, 15 and 25 share one icon, 28
            // has its own, 23 and 26 share another, and 29 through 33 share a third. Any other
            // code falls to the last icon, so iv_status is always reset on bind.
            if (alarmInfo.getMonitortype().equals("27") || alarmInfo.getMonitortype().equals("15") || alarmInfo.getMonitortype().equals("25")) {
                iv_status.setImageResource(R.drawable.mes_fire_alarm_icon);
            } else if (alarmInfo.getMonitortype().equals("28")) {
                iv_status.setImageResource(R.drawable.lvs_gas_icon);
            } else if (alarmInfo.getMonitortype().equals("23") || alarmInfo.getMonitortype().equals("26")) {
                iv_status.setImageResource(R.drawable.lvs_electric_icon);
            } else if (alarmInfo.getMonitortype().equals("29") || alarmInfo.getMonitortype().equals("30") || alarmInfo.getMonitortype().equals("31") || alarmInfo.getMonitortype().equals("32") || alarmInfo.getMonitortype().equals("33")) {
                iv_status.setImageResource(R.drawable.lvs_water_icon);
            } else {
                iv_status.setImageResource(R.drawable.mes_fire_relieve_icon);
            }
            tv_monitorname.setText(alarmInfo.getMonitortypename());
            // Shows the short name with the address in parentheses, so short name A with address B
            // displays as A(B).
            tv_address.setText(alarmInfo.getShortname() + "(" + alarmInfo.getAddress() + ")");
            tv_date.setText(alarmInfo.getReceive_time());
            tv_event_type.setText(alarmInfo.getAlarm_summary());
            tv_node_info.setText(alarmInfo.getNode_info());
        }
    }
}

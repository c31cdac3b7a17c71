/*
 * Binds rows of two kinds to item_node views. Each entry is a map holding either a Node under
 * "node", shown as a measuring point with bounds, current value and state, or a summary map under
 * "map", shown as a name with total, alarm and fault counts. ListView recycles one layout for both
 * kinds, so each branch of getView resets every visibility, label, color and click listener it
 * depends on. Tapping an alarm count on a node row opens NodeAlarmListActivity for that node with
 * the date range last set through setStartDate and setEndDate.
 */
package com.solbevex.electric.main.node.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.main.census.activity.NodeAlarmListActivity;
import com.solbevex.electric.main.census.entity.NodeCensus;
import com.solbevex.electric.main.node.entity.Node;

import java.util.List;
import java.util.Map;

/**
 * 节点信息适配器
 */
public class NodeAdapter extends BaseAdapter {

    private Context context;
    /**
     * An entry without a "node" key is always handled as a summary row and must carry its nested
     * map under "map".
     */
    private List<Map<String, Object>> mData;
    /**
     * Read only when an alarm count is tapped, so a range set after binding is still the one
     * passed to the next screen.
     */
    private String startDate;
    private String endDate;

    public NodeAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<Map<String, Object>> mData) {
        this.mData = mData;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public int getCount() {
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

    class ViewHolder {
        ImageView iv_type;
        TextView tv_node_name;
        TextView tv_current_state;
        TextView tv_alarm_num;
        TextView tv_fault_num;
        TextView tv_current_value;
        LinearLayout ll_fault;
        View view_fault;
        TextView tv_title3;

        TextView tv_min;
        TextView tv_max;
        LinearLayout ll_max;
        LinearLayout ll_min;
        LinearLayout ll_alarm;
        TextView tv_min_title;
        /**
         * The min label's text as first inflated, kept so node rows can restore it after a type-20
         * row on the same view has replaced it.
         */
        CharSequence minTitle;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_node, null);
            holder.iv_type = convertView.findViewById(R.id.iv_type);
            holder.tv_node_name = convertView.findViewById(R.id.tv_node_name);
            holder.tv_current_state = convertView.findViewById(R.id.tv_current_state);
            holder.tv_alarm_num = convertView.findViewById(R.id.tv_alarm_num);
            holder.tv_fault_num = convertView.findViewById(R.id.tv_fault_num);
            holder.tv_current_value = convertView.findViewById(R.id.tv_current_value);
            holder.ll_fault = convertView.findViewById(R.id.ll_fault);
            holder.view_fault = convertView.findViewById(R.id.view_fault);
            holder.tv_title3 = convertView.findViewById(R.id.tv_title3);
            holder.tv_max = convertView.findViewById(R.id.tv_max);
            holder.tv_min = convertView.findViewById(R.id.tv_min);
            holder.ll_max = convertView.findViewById(R.id.ll_max);
            holder.ll_min = convertView.findViewById(R.id.ll_min);
            holder.ll_alarm = convertView.findViewById(R.id.ll_alarm);
            holder.tv_min_title = convertView.findViewById(R.id.tv_min_title);
            // Captured before any bind can change the label.
            holder.minTitle = holder.tv_min_title.getText();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Map<String, Object> map = mData.get(position);
        if (map.containsKey("node")) {
            // Both bound rows and the min label are restored because a summary row or a type-20
            // row may have hidden or relabeled them on this recycled view.
            holder.ll_min.setVisibility(View.VISIBLE);
            holder.ll_max.setVisibility(View.VISIBLE);
            holder.tv_min_title.setText(holder.minTitle);

            Node node = (Node) map.get("node");
            // Spaces are stripped from the unit before it is appended, e.g. upper bound "80" with
            // unit " A" shows "80A".
            String unit = node.getUnit().replaceAll(" ", "");
            holder.tv_max.setText(node.getUpperBound() + unit);
            holder.tv_min.setText(node.getLowerBound() + unit);

            holder.tv_node_name.setText(node.getNode_info());
            holder.tv_current_state.setText(node.getCurrentState());
            holder.tv_current_state.setVisibility(View.VISIBLE);
            holder.tv_alarm_num.setText(node.getAlarm_num());
            // Replaces any earlier listener; the lambda captures this row's node, so a tap opens
            // the alarms of the node shown, passing only its name and monitor id in a NodeCensus.
            holder.tv_alarm_num.setOnClickListener(v -> {
                NodeCensus nodeCensus = new NodeCensus();
                nodeCensus.setNode_info(node.getNode_info());
                nodeCensus.setMonitorid(node.getMonitorid());
                context.startActivity(new Intent(context, NodeAlarmListActivity.class)
                        .putExtra("nodeCensus", nodeCensus)
                        .putExtra("startDate",startDate)
                        .putExtra("endDate",endDate));
            });
            // Alarm count "0" is grey and any other string red; the fault count below follows the
            // same rule with orange.
            if (node.getAlarm_num().equals("0")) {
                holder.tv_alarm_num.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                holder.tv_alarm_num.setTextColor(context.getResources().getColor(R.color.red));
            }
            // State and current value share one color: the normal color when the state text
            // contains "正常" (normal), orange otherwise.
            if (node.getCurrentState().contains("正常")) {
                holder.tv_current_state.setTextColor(context.getResources().getColor(R.color.normal));
                holder.tv_current_value.setTextColor(context.getResources().getColor(R.color.normal));
            } else {
                holder.tv_current_state.setTextColor(context.getResources().getColor(R.color.orange));
                holder.tv_current_value.setTextColor(context.getResources().getColor(R.color.orange));
            }
            // A null or empty current value shows "暂无" (none yet) rather than a bare unit.
            if (node.getCurrentValue() == null || "".equals(node.getCurrentValue())) {
                holder.tv_current_value.setText("暂无");
            } else {
                holder.tv_current_value.setText(node.getCurrentValue() + unit);
            }
            holder.tv_fault_num.setText(node.getFault_num());
            if (node.getFault_num().equals("0")) {
                holder.tv_fault_num.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                holder.tv_fault_num.setTextColor(context.getResources().getColor(R.color.holo_orange_light));
            }
            // Node rows never show the fault block; summary rows turn it back on.
            holder.ll_fault.setVisibility(View.GONE);
            holder.view_fault.setVisibility(View.GONE);
            // Only the state "连接" (connected) labels the value "当前值" (current value); any other
            // state labels it "断开前" (before disconnect).
            if (node.getCurState().equals("连接")) {
                holder.tv_title3.setText("当前值");
            } else {
                holder.tv_title3.setText("断开前");
            }

            String typeCode = node.getSys_type_code();
            // Type 20 hides the max row and reuses the min row to show the upper bound, without
            // unit, under "报警上限:" (alarm upper limit). Type 22 uses the water icon unless the
            // category name contains "电压" (voltage). A null type code throws NullPointerException.
            switch (typeCode) {
                case "20":
                    holder.iv_type.setImageResource(R.drawable.leakage_temperature_icon);
                    holder.ll_max.setVisibility(View.GONE);
                    holder.tv_min_title.setText("报警上限:");
                    holder.tv_min.setText(node.getUpperBound());
                    break;
                case "22":
                    holder.iv_type.setImageResource(R.drawable.water_icon);
                    if (node.getCategoryName().contains("电压")) {
                        holder.iv_type.setImageResource(R.drawable.leakage_temperature_icon);
                    }
                    break;
            }
        } else {
            holder.ll_max.setVisibility(View.GONE);
            holder.ll_min.setVisibility(View.GONE);
            holder.iv_type.setImageResource(R.drawable.intelligent_smoke_icon);
            holder.ll_fault.setVisibility(View.VISIBLE);
            holder.view_fault.setVisibility(View.VISIBLE);
            // The summary map must hold name, num, num_alarm and num_fault; a missing key makes
            // toString throw NullPointerException.
            Map mymap = (Map) map.get("map");
            holder.tv_node_name.setText(mymap.get("name").toString());
            holder.tv_title3.setText("总数");
            holder.tv_current_value.setText(mymap.get("num").toString());
            holder.tv_alarm_num.setText(mymap.get("num_alarm").toString());
            holder.tv_fault_num.setText(mymap.get("num_fault").toString());
            // Clears any listener a node row left on this recycled view, so tapping a summary
            // count opens nothing.
            holder.tv_alarm_num.setOnClickListener(null);
            if (mymap.get("num_alarm").toString().equals("0")) {
                holder.tv_alarm_num.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                holder.tv_alarm_num.setTextColor(context.getResources().getColor(R.color.red));
            }
            if (mymap.get("num_fault").toString().equals("0")) {
                holder.tv_fault_num.setTextColor(context.getResources().getColor(R.color.gray));
            } else {
                holder.tv_fault_num.setTextColor(context.getResources().getColor(R.color.holo_orange_light));
            }
            // Hides the state and resets the value color, which a node row may have turned orange.
            holder.tv_current_state.setVisibility(View.GONE);
            holder.tv_current_value.setTextColor(context.getResources().getColor(R.color.normal));
        }
        return convertView;
    }
}

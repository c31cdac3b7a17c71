/*
 * Shows smoke-detector Nodes, one item_smoke_detector row each, filling five numbered text fields
 * from the node and coloring its two counters. The list comes in through the constructor and is
 * read directly, and rows are reused through a tagged ViewHolder.
 */
package com.solbevex.electric.main.node.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.main.node.entity.Node;

import java.util.List;

/**
 * 烟感探测器适配器
 */
public class SmokeDetectorAdapter extends BaseAdapter {
    private Context context;
    private List<Node> mData;

    public SmokeDetectorAdapter(Context context, List<Node> mData) {
        this.context = context;
        this.mData = mData;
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

    /**
     * The field numbers do not follow the data: tv_1 gets the node info, tv_2 the connection
     * state, tv_3 the alarm count, tv_4 the fault count and tv_5 the node id.
     */
    class ViewHolder {
        TextView tv_1;
        TextView tv_2;
        TextView tv_3;
        TextView tv_4;
        TextView tv_5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_smoke_detector, null);
            holder.tv_1 = convertView.findViewById(R.id.tv_1);
            holder.tv_2 = convertView.findViewById(R.id.tv_2);
            holder.tv_3 = convertView.findViewById(R.id.tv_3);
            holder.tv_4 = convertView.findViewById(R.id.tv_4);
            holder.tv_5 = convertView.findViewById(R.id.tv_5);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Node node = mData.get(position);
        holder.tv_1.setText(node.getNode_info());
        holder.tv_5.setText(node.getNode_id());
        holder.tv_2.setText(node.getCurState());
        holder.tv_3.setText(node.getAlarm_num());
        // Counts arrive as strings and only the exact text "0" is grey, so "00" would still be
        // red; a null count throws NullPointerException.
        if (node.getAlarm_num().equals("0")) {
            holder.tv_3.setTextColor(context.getResources().getColor(R.color.gray));
        } else {
            holder.tv_3.setTextColor(context.getResources().getColor(R.color.red));
        }
        holder.tv_4.setText(node.getFault_num());
        // Fault count follows the same rule, in orange instead of red.
        if (node.getFault_num().equals("0")) {
            holder.tv_4.setTextColor(context.getResources().getColor(R.color.gray));
        } else {
            holder.tv_4.setTextColor(context.getResources().getColor(R.color.holo_orange_light));
        }
        return convertView;
    }
}

/*
 * Lists water-monitor channels, one item_water_channel_info row per Node, showing name, current
 * value, unit and connection state. The value text turns red when it is at or beyond either bound
 * of the node, and the refresh-time field is always hidden.
 */
package com.solbevex.electric.main.node.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.main.node.entity.Node;

import java.util.List;

/**
 * 水监测通道信息适配器
 */
public class WaterMonitorAdapter extends BaseAdapter {
    private Context context;
    private List<Node> mData;

    public WaterMonitorAdapter(Context context, List<Node> mData) {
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

    class ViewHolder {
        TextView tv_name;
        TextView tv_value;
        TextView tv_unit;
        TextView tv_state;
        TextView tv_refresh_time;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_water_channel_info, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_value = convertView.findViewById(R.id.tv_value);
            holder.tv_unit = convertView.findViewById(R.id.tv_unit);
            holder.tv_state = convertView.findViewById(R.id.tv_state);
            holder.tv_refresh_time = convertView.findViewById(R.id.tv_refresh_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Node node = mData.get(position);
        // All three strings must parse as floats: a null one throws NullPointerException and
        // non-numeric text NumberFormatException, so every node needs a numeric value and both
        // bounds.
        float current_value = Float.parseFloat(node.getCurrentValue());
        float max_value = Float.parseFloat(node.getUpperBound());
        float min_value = Float.parseFloat(node.getLowerBound());
        // A new Typeface is built from the asset on every bind, not cached between rows.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "yejing.TTF");
        holder.tv_value.setTypeface(typeface);
        // Both bounds count as out of range: with lower 0.2 and upper 1.0, a value of 0.2 or 1.0
        // is red and 0.5 is grey (#515151).
        if (current_value <= min_value) {
            holder.tv_value.setTextColor(context.getResources().getColor(R.color.red));
        } else if (current_value >= max_value) {
            holder.tv_value.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.tv_value.setTextColor(Color.parseColor("#515151"));
        }
        // Hidden on every bind, so no recycled row ever shows it.
        holder.tv_refresh_time.setVisibility(View.GONE);
        holder.tv_name.setText(node.getNode_name());
        // The raw string is shown, not the parsed float, so its source formatting, such as
        // trailing zeros, is kept.
        holder.tv_value.setText(node.getCurrentValue());
        holder.tv_state.setText(node.getCurState());
        holder.tv_unit.setText(node.getUnit());
        return convertView;
    }
}

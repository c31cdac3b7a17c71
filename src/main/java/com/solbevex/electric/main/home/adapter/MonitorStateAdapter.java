/*
 * Shows a list of Node readings in a RecyclerView. Each row is inflated from item_channel and
 * filled by ChannelInfoViewHolder.bindData from the Node at its position. Its value colour and
 * state icon depend on whether the node's current state text contains "正常". Taps on a row's cl
 * layout go to the OnItemClickListener by position, so setOnItemClickListener must be called
 * before any row is tapped.
 */
package com.solbevex.electric.main.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.main.node.entity.Node;

import java.util.List;

public class MonitorStateAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The list is stored by reference, so row count and bound items follow whatever the caller
     * later puts in this same list.
     */
    private List<Node> mData;

    public MonitorStateAdapter(Context context, List<Node> data) {
        this.context = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelInfoViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChannelInfoViewHolder channelInfoViewHolder = (ChannelInfoViewHolder) holder;
        channelInfoViewHolder.bindData(mData.get(position));
        // The listener is set again on every bind, so a recycled holder reports the position it
        // was last bound to, not an earlier one.
        channelInfoViewHolder.cl.setOnClickListener(v -> onItemClickListener.onItemCLick(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * This is an inner, non-static class so that bindData can reach the adapter's context to look
     * up colour resources.
     */
    class ChannelInfoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;   //名称
        TextView tv_value; //当前值
        TextView tv_type;   //监测类型
        ImageView iv_state;//正常异常状态标志
        ConstraintLayout cl;

        public ChannelInfoViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_value = itemView.findViewById(R.id.tv_value);
            tv_type = itemView.findViewById(R.id.tv_type);
            iv_state = itemView.findViewById(R.id.iv_state);
            cl = itemView.findViewById(R.id.cl);
        }

        void bindData(Node node) {
            tv_name.setText(node.getNode_info());
            tv_type.setText(node.getCategoryName());
            // A state containing "正常" shows value and unit only, in the fresh colour. Any other
            // state shows orange text with value, unit, two spaces and the state text. For
            // example, value 220, unit V and state S give "220V  S".
            if (node.getCurrentState().contains("正常")) {
                tv_value.setTextColor(context.getResources().getColor(R.color.fresh));
                tv_value.setText(node.getCurrentValue() + node.getUnit());
                iv_state.setImageResource(R.drawable.channel_normal_bg);
            } else {
                tv_value.setTextColor(context.getResources().getColor(R.color.orange));
                tv_value.setText(node.getCurrentValue() + node.getUnit() + "  " + node.getCurrentState());
                iv_state.setImageResource(R.drawable.channel_abnormal_bg);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemCLick(int position);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * This must be called before the first row is tapped, because the click lambda calls the
     * stored listener directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

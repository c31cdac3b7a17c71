/*
 * Shows a mixed home-page list in which each HomeUserData item's getItem_type picks one of three
 * row kinds: a title banner, a monitor entry, or an empty-state message. getItemViewType feeds
 * that type to onCreateViewHolder, which picks the layout. onBindViewHolder then casts the item
 * according to which holder class it got. Taps report the position and the tapped view to the
 * click listener, and long presses on monitor rows go to the long-click listener. Both listeners
 * must be set before the user can interact, since neither is null-checked.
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
import com.solbevex.electric.main.home.biz.GetHomeUserDataBiz;
import com.solbevex.electric.main.home.entity.HomePageMessage;
import com.solbevex.electric.main.home.entity.HomePageTitle;
import com.solbevex.electric.main.home.entity.HomeUserData;
import com.solbevex.electric.main.home.entity.MonitorInfo;

import java.util.List;

public class HomeUserAdapter extends RecyclerView.Adapter {
    private OnItemCLickListener onItemCLickListener;
    private OnLongItemCLickListener onLongItemCLickListener;
    /**
     * Stored by reference from the constructor; a monitor row's bindData may rewrite a
     * MonitorInfo's state inside this list.
     */
    private List<HomeUserData> mData;
    private Context context;

    public void setOnItemCLickListener(OnItemCLickListener onItemCLickListener) {
        this.onItemCLickListener = onItemCLickListener;
    }

    public void setOnLongItemCLickListener(OnLongItemCLickListener onLongItemCLickListener) {
        this.onLongItemCLickListener = onLongItemCLickListener;
    }

    public HomeUserAdapter(Context context, List<HomeUserData> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two listed constants get their own layouts. Every other type value, whatever it
        // is, gets the empty_no_monitor row.
        switch (viewType) {
            case GetHomeUserDataBiz.ITEM_TYPE_TITLE:
                return new HomePageTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_page_title, parent, false));
            case GetHomeUserDataBiz.ITEM_TYPE_MONITOR_INFO:
                return new MonitorInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_page_monitor, parent, false));
            default:
                return new NoMonitorViewHolder(LayoutInflater.from(context).inflate(R.layout.empty_no_monitor, parent, false));

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only if each item's type matches its class: a title-type item must be a
        // HomePageTitle, a monitor-type item a MonitorInfo, and any other item a HomePageMessage.
        // Otherwise a ClassCastException is thrown here.
        if (holder instanceof HomePageTitleViewHolder) {
            HomePageTitleViewHolder viewHolder = (HomePageTitleViewHolder) holder;
            viewHolder.bindData((HomePageTitle) mData.get(position));

            viewHolder.cl.setOnClickListener(view -> {
                onItemCLickListener.onItemClick(position, view);
            });
        } else if (holder instanceof MonitorInfoViewHolder) {
            MonitorInfoViewHolder viewHolder = (MonitorInfoViewHolder) holder;
            viewHolder.bindData((MonitorInfo) mData.get(position));

            // The count badge and the whole row both report onItemClick, so the listener tells
            // them apart by the view argument.
            viewHolder.tv_num.setOnClickListener(view -> {
                onItemCLickListener.onItemClick(position, view);
            });
            viewHolder.cl.setOnClickListener(view -> {
                onItemCLickListener.onItemClick(position, view);
            });

            // Returning true consumes the long press, so no ordinary click fires on the same
            // gesture.
            viewHolder.cl.setOnLongClickListener(view->{
                onLongItemCLickListener.onLongItemClick(position);
                return true;
            });
        } else {
            NoMonitorViewHolder viewHolder = (NoMonitorViewHolder) holder;
            viewHolder.bindData((HomePageMessage) mData.get(position), position);

            viewHolder.iv_icon.setOnClickListener(view -> {
                onItemCLickListener.onItemClick(position, view);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Whatever number an item returns here is matched against the constants in
        // onCreateViewHolder.
        return mData.get(position).getItem_type();
    }

    class NoMonitorViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_desc;

        public NoMonitorViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_desc = itemView.findViewById(R.id.tv_desc);
        }

        void bindData(HomePageMessage homePageMessage, int position) {
            iv_icon.setImageResource(homePageMessage.getDrawable());
            tv_desc.setText(homePageMessage.getDesc());

        }
    }

    class MonitorInfoViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_icon;
        TextView tv_name, tv_type, tv_state, tv_num;
        ConstraintLayout cl;

        public MonitorInfoViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_num = itemView.findViewById(R.id.tv_num);
            cl = itemView.findViewById(R.id.cl);
        }

        void bindData(MonitorInfo monitorInfo) {
            // getMonitortype must be non-null, since switching on a null String throws.
            switch (monitorInfo.getMonitortype()) {
                case "27":
                    iv_icon.setImageResource(R.drawable.lvs_smoke_sensation_icon);
                    break;
                case "28":
                    iv_icon.setImageResource(R.drawable.lvs_gas_icon);
                    break;
                case "23":
                case "26":
                    iv_icon.setImageResource(R.drawable.lvs_electric_icon);
                    break;
                case "29":
                case "30":
                case "31":
                case "32":
                case "33":
                    iv_icon.setImageResource(R.drawable.lvs_water_icon);
                    break;
                default:
                    iv_icon.setImageResource(R.drawable.lvs_other_icon);

            }

            tv_name.setText(monitorInfo.getMonitorname());
            tv_type.setText(monitorInfo.getMonitortypename());
            // GONE also frees the badge's space. A count of 3 becomes the text "3".
            if (monitorInfo.getAlarm_num() == 0) {
                tv_num.setVisibility(View.GONE);
            } else {
                tv_num.setVisibility(View.VISIBLE);
                tv_num.setText(monitorInfo.getAlarm_num() + "");
            }
            // Writes back into the shared MonitorInfo, so later binds of this item see the
            // rewritten state. For example, count 0 with "在线" becomes "正常", while count 2 with
            // "在线" stays "在线" and is shown in red_light.
            if (monitorInfo.getAlarm_num() == 0 &&
                    monitorInfo.getState().equals("在线")) {
                monitorInfo.setState("正常");
            }
            // Only "正常" and "测试" get the fresh color; every other state, including an unchanged
            // "在线", is red_light. getState must be non-null.
            if (monitorInfo.getState().equals("正常")||
                    monitorInfo.getState().equals("测试")) {
                tv_state.setTextColor(context.getResources().getColor(R.color.fresh));
            } else {
                tv_state.setTextColor(context.getResources().getColor(R.color.red_light));
            }
            tv_state.setText(monitorInfo.getState());
        }

    }

    class HomePageTitleViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_bg, iv_bg_center;
        TextView tv_desc;
        ConstraintLayout cl;
        View view5;

        public HomePageTitleViewHolder(View itemView) {
            super(itemView);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            cl = itemView.findViewById(R.id.cl);
            iv_bg = itemView.findViewById(R.id.iv_bg);
            iv_bg_center = itemView.findViewById(R.id.iv_bg_center);
            view5 = itemView.findViewById(R.id.view5);
        }

        void bindData(HomePageTitle homePageTitle) {
            cl.setBackgroundResource(homePageTitle.getDrawable());
            tv_desc.setText(homePageTitle.getDesc());
            // Any background other than banner_bg gets the red variant. Both branches set all
            // three views so that a reused holder keeps nothing from its last row.
            if (homePageTitle.getDrawable() == R.drawable.banner_bg) {
                iv_bg.setImageResource(R.drawable.shape_circle_grey_light);
                iv_bg_center.setImageResource(R.drawable.shape_circle_grey_dark);
                view5.setBackgroundResource(R.color.fresh);
            } else {
                iv_bg.setImageResource(R.drawable.shape_circle_grey_red_light);
                iv_bg_center.setImageResource(R.drawable.shape_circle_grey_red_dark);
                view5.setBackgroundResource(R.color.red_light);
            }
        }

    }


    public interface OnItemCLickListener {
        void onItemClick(int position, View view);
    }

    public interface OnLongItemCLickListener{
        void onLongItemClick(int position);
    }
}

/*
 * Binds a list of MonitorContacts to RecyclerView rows that each hold a name and a checkbox. A
 * row's box is ticked when the entry has a non-empty contacts id, and the name falls back to the
 * monitor id when no name is set. Taps on the row and on the checkbox both report the tapped view
 * and the bound position to one listener, which has to be set before any row is tapped.
 */
package com.solbevex.electric.main.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.main.setting.entity.MonitorContacts;

import java.util.List;

/**
 * The monitors of a unit, each checked when it is linked to the contact; a tap goes to the listener.
 */
public class MonitorContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MonitorContacts> mData;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * The view argument is either the row or its checkbox, so the handler can tell which one
         * was tapped.
         */
        void onItemClick(View view, int position);
    }

    public MonitorContactsAdapter(Context context, List<MonitorContacts> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonitorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_monitor_contacts, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MonitorViewHolder h = (MonitorViewHolder) holder;
        MonitorContacts m = mData.get(position);
        // Only a null name falls back to the id; an empty-string name is shown as it is.
        h.tv_name.setText(m.getMonitorName() == null ? m.getMonitorid() : m.getMonitorName());
        // Both null and "" count as not linked, so the box is ticked only for an id with at least
        // one character.
        h.cb.setChecked(m.getContacts_id() != null && !"".equals(m.getContacts_id()));
        h.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, position));
        // The checkbox needs its own handler because it consumes its own clicks, so the row's
        // handler would not fire for a tap on the box.
        h.cb.setOnClickListener(v -> onItemClickListener.onItemClick(v, position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MonitorViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        CheckBox cb;

        MonitorViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            cb = itemView.findViewById(R.id.cb);
        }
    }
}

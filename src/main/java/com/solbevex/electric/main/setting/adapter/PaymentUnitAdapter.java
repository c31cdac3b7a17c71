/*
 * Binds Payment_maintenace entries to RecyclerView rows showing the short name and address,
 * reusing the item_unit layout. Only the R.id.cl view inside a row is made clickable. It reports
 * the bound position and the tapped view to the listener, which has to be set before rows are
 * tapped. The list is kept as passed in, so changes to it must be followed by a notify call from
 * its owner.
 */
package com.solbevex.electric.main.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.main.setting.entity.Payment_maintenace;

import java.util.List;

/**
 * Units found by the payment search; a tap on a row (R.id.cl) goes to the listener.
 */
public class PaymentUnitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Payment_maintenace> mData;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * Position comes first here, the reverse of the order used by MonitorContactsAdapter's
         * listener.
         */
        void onItemClick(int position, View view);
    }

    public PaymentUnitAdapter(Context context, List<Payment_maintenace> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UnitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unit, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UnitViewHolder h = (UnitViewHolder) holder;
        h.tv_name.setText(mData.get(position).getShortname());
        h.tv_address.setText(mData.get(position).getAddress());
        // Set again on every bind, so a recycled row reports the position it currently shows.
        h.cl.setOnClickListener(v -> onItemClickListener.onItemClick(position, v));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class UnitViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_address;
        /**
         * Kept as a plain View, so any widget type carrying this id can serve as the tap target.
         */
        View cl;

        UnitViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_address = itemView.findViewById(R.id.tv_address);
            cl = itemView.findViewById(R.id.cl);
        }
    }
}

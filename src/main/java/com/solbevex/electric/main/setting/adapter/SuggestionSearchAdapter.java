/*
 * Lists place suggestions from the Baidu map search SDK as single-line RecyclerView rows, each
 * showing the suggestion's key text. Tapping a row reports its position to the listener registered
 * through setOnItemCLickListener. The list may be null, so the adapter can be created before any
 * results arrive.
 */
package com.solbevex.electric.main.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.List;

/**
 * Place suggestions for the typed text; a tap on a row goes to the listener with its position.
 */
public class SuggestionSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SuggestionResult.SuggestionInfo> mData;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public SuggestionSearchAdapter(Context context, List<SuggestionResult.SuggestionInfo> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setOnItemCLickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used, and the
        // text view is looked up on each bind instead of being cached.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(mData.get(position).key);
        // Only the position is passed on, so the caller reads the chosen suggestion from its own
        // copy of the list.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows; for example, before the first search returns, nothing is
        // drawn.
        return mData == null ? 0 : mData.size();
    }
}

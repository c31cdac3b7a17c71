/*
 * Lays every adapter row out in one horizontal strip. On each layout pass all children are
 * dropped, and every row is rebuilt from the adapter, measured at its own width and the view's
 * full height, and placed right after the previous one. The observer registered in setAdapter
 * turns any data change into a new layout pass. Rows are never recycled or scrolled.
 */
package com.solbevex.electric.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Adapter view that lays its rows out side by side, each as wide as it wants, without scrolling.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregister from the old adapter first, so that its later changes no longer trigger
        // layouts here.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Views from the last pass are thrown away, and getView gets null as convertView, so each
        // pass builds fresh rows.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        int left = 0;
        int height = b - t;
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            addViewInLayout(child, -1, generateDefaultLayoutParams(), true);
            // An UNSPECIFIED width lets each row pick its own width. For example, rows measuring
            // 80 and 120 px are placed at 0–80 and 80–200.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(left, 0, left + child.getMeasuredWidth(), height);
            left += child.getMeasuredWidth();
        }
    }
}

package com.solbevex.electric.main.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevex.electric.R;

import java.util.List;

/**
 * Base of the statistics lists: each item is one row of text cells (item_statistics_row); a row
 * whose first cell is 合计 gets the R.color.one background, as in the Analysis TitleAdapter.
 */
public abstract class RowAdapter<T> extends BaseAdapter {
    private static final int[] CELLS = {R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6,
            R.id.tv7, R.id.tv8, R.id.tv9, R.id.tv10, R.id.tv11, R.id.tv12, R.id.tv13, R.id.tv14};

    protected Context context;
    protected List<T> mData;

    public RowAdapter(Context context, List<T> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setmData(List<T> mData) {
        this.mData = mData;
    }

    /** The texts of one row, left to right. */
    protected abstract String[] cells(T item);

    /** Whether the item is the totals row. */
    protected boolean isTotal(T item, String[] texts) {
        return "合计".equals(texts[0]);
    }

    /** Whether cell i is left out of every row. */
    protected boolean hidden(int i) {
        return false;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_statistics_row, parent, false);
        }
        String[] texts = cells(mData.get(position));
        for (int i = 0; i < CELLS.length; i++) {
            TextView tv = convertView.findViewById(CELLS[i]);
            tv.setVisibility(i < texts.length && !hidden(i) ? View.VISIBLE : View.GONE);
            tv.setText(i < texts.length ? texts[i] : "");
        }
        LinearLayout ll = convertView.findViewById(R.id.ll);
        ll.setBackgroundResource(isTotal(mData.get(position), texts) ? R.color.one : R.color.white);
        return convertView;
    }
}

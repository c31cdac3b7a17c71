/*
 * Fills a ListView with one row of eight numbers per LocationDevInfo, in columns tv0 to tv7, and
 * can hide any of those columns. The caller passes the indexes to hide through setIlist. getView
 * then sets each column's text view and its paired view vN to GONE when its index is listed, and
 * back to VISIBLE otherwise. The row named "合计" gets the R.color.one background, using the same
 * test and colours as TitleAdapter.
 */
package com.solbevex.electric.main.Analysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.main.Analysis.entity.LocationDevInfo;

import java.util.List;

public class ValueAdapter extends BaseAdapter {

    private List<LocationDevInfo> mData;
    /**
     * Holds the column indexes 0 to 7 to hide. It must be set before the first getView, since
     * getView calls contains on it without a null check. Only the reference is kept, so later
     * edits by the caller apply to rows drawn afterwards.
     */
    private List<Integer> ilist;
    private Context context;

    public void setIlist(List<Integer> ilist) {
        this.ilist = ilist;
    }

    public ValueAdapter(Context context, List<LocationDevInfo> mData) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and the sixteen findViewById lookups happen only for a new view; a reused view
        // gets its holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_form_networking_value, null);
            holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
            holder.tv0 = (TextView) convertView.findViewById(R.id.tv0);
            holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
            holder.tv2 = (TextView) convertView.findViewById(R.id.tv2);
            holder.tv3 = (TextView) convertView.findViewById(R.id.tv3);
            holder.tv4 = (TextView) convertView.findViewById(R.id.tv4);
            holder.tv5 = (TextView) convertView.findViewById(R.id.tv5);
            holder.tv6 = (TextView) convertView.findViewById(R.id.tv6);
            holder.tv7 = (TextView) convertView.findViewById(R.id.tv7);

            holder.v0 = convertView.findViewById(R.id.v0);
            holder.v1 = convertView.findViewById(R.id.v1);
            holder.v2 = convertView.findViewById(R.id.v2);
            holder.v3 = convertView.findViewById(R.id.v3);
            holder.v4 = convertView.findViewById(R.id.v4);
            holder.v5 = convertView.findViewById(R.id.v5);
            holder.v6 = convertView.findViewById(R.id.v6);
            holder.v7 = convertView.findViewById(R.id.v7);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LocationDevInfo info = mData.get(position);

        // Counts become text by concatenation. Column 5 always shows "0" and reads nothing from
        // the record.
        holder.tv0.setText(info.getMonitornum() + "");
        holder.tv1.setText(info.getSbnum() + "");
        holder.tv2.setText(info.getNodenum() + "");
        holder.tv3.setText(info.getDiannum() + "");
        holder.tv4.setText(info.getRanqinum() + "");
        holder.tv5.setText("0");
        holder.tv6.setText(info.getYangannum() + "");
        holder.tv7.setText(info.getShuinum() + "");

        // A column is reset to VISIBLE whenever it is not listed, because a reused row may still
        // carry GONE from an earlier pass. For ilist = [1, 5], columns 1 and 5 and their paired
        // views disappear while the other six show. Duplicate indexes have no extra effect.
        if (ilist.contains(0)) {
            holder.tv0.setVisibility(View.GONE);
            holder.v0.setVisibility(View.GONE);
        } else {
            holder.tv0.setVisibility(View.VISIBLE);
            holder.v0.setVisibility(View.VISIBLE);
        }

        if (ilist.contains(1)) {
            holder.tv1.setVisibility(View.GONE);
            holder.v1.setVisibility(View.GONE);
        } else {
            holder.tv1.setVisibility(View.VISIBLE);
            holder.v1.setVisibility(View.VISIBLE);
        }
        if (ilist.contains(2)) {
            holder.tv2.setVisibility(View.GONE);
            holder.v2.setVisibility(View.GONE);
        } else {
            holder.tv2.setVisibility(View.VISIBLE);
            holder.v2.setVisibility(View.VISIBLE);
        }
        if (ilist.contains(3)) {
            holder.tv3.setVisibility(View.GONE);
            holder.v3.setVisibility(View.GONE);
        } else {
            holder.tv3.setVisibility(View.VISIBLE);
            holder.v3.setVisibility(View.VISIBLE);
        }
        if (ilist.contains(4)) {
            holder.tv4.setVisibility(View.GONE);
            holder.v4.setVisibility(View.GONE);
        } else {
            holder.tv4.setVisibility(View.VISIBLE);
            holder.v4.setVisibility(View.VISIBLE);
        }
        if (ilist.contains(5)) {
            holder.tv5.setVisibility(View.GONE);
            holder.v5.setVisibility(View.GONE);
        } else {
            holder.tv5.setVisibility(View.VISIBLE);
            holder.v5.setVisibility(View.VISIBLE);
        }
        if (ilist.contains(6)) {
            holder.tv6.setVisibility(View.GONE);
            holder.v6.setVisibility(View.GONE);
        } else {
            holder.tv6.setVisibility(View.VISIBLE);
            holder.v6.setVisibility(View.VISIBLE);
        }
        if (ilist.contains(7)) {
            holder.tv7.setVisibility(View.GONE);
            holder.v7.setVisibility(View.GONE);
        } else {
            holder.tv7.setVisibility(View.VISIBLE);
            holder.v7.setVisibility(View.VISIBLE);
        }

        // Highlights the total row. The white branch clears a highlight left on a reused view, and
        // a null street counts as a normal row.
        if (info.getUserstreet() != null && info.getUserstreet().equals("合计")) {
            holder.ll.setBackgroundResource(R.color.one);
        } else {
            holder.ll.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv0;
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
        TextView tv6;
        TextView tv7;
        View v0;
        View v1;
        View v2;
        View v3;
        View v4;
        View v5;
        View v6;
        View v7;
        LinearLayout ll;
    }
}

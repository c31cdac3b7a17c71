/*
 * Supplies a ListView with one row per LocationDevInfo showing its userstreet text. The row named
 * "合计" is drawn on the R.color.one background and every other row on white. A view is inflated
 * from item_from_alarm_title only when none is offered for reuse, and its children are cached in a
 * ViewHolder tag.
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

public class TitleAdapter extends BaseAdapter {

    private List<LocationDevInfo> mData;
    private Context context;

    public TitleAdapter(Context context, List<LocationDevInfo> mData) {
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_from_alarm_title, null);
            holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LocationDevInfo info = mData.get(position);
        holder.tv_name.setText(info.getUserstreet());
        // Both branches are needed because rows are reused: without the white reset, a recycled
        // total row would keep its highlight. The null check lets a record with no street fall to
        // white instead of throwing.
        if (info.getUserstreet() != null && info.getUserstreet().equals("合计")) {
            holder.ll.setBackgroundResource(R.color.one);
        } else {
            holder.ll.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        LinearLayout ll;
    }
}

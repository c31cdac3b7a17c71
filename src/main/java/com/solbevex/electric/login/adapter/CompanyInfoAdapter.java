/*
 * Feeds a list view from a list of maps, one row per map, showing each map's "companySName" value
 * in the item_companyinfo layout; the maps GetCompanyInfoBiz emits have this shape.
 */
package com.solbevex.electric.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solbevex.electric.R;

import java.util.List;
import java.util.Map;

public class CompanyInfoAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied; every entry needs a non-null "companySName", because getView
     * calls toString on it.
     */
    private List<Map<String, Object>> mData;

    public CompanyInfoAdapter(Context context, List<Map<String, Object>> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * A row is inflated only when no recycled view is passed in; its ViewHolder is stored in the
     * view's tag, so a reused row skips findViewById and only has its text reset.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_companyinfo, null);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Map<String, Object> map = mData.get(i);
        viewHolder.tv_name.setText(map.get("companySName").toString());
        return view;
    }

    class ViewHolder {
        private TextView tv_name;
    }
}

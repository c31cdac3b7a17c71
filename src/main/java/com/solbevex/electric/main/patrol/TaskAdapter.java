/*
 * Lists inspection tasks in the platform's two-line row, with the plan name on top and a one-line
 * summary below.
 */
package com.solbevex.electric.main.patrol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solbevex.electric.main.patrol.entity.CFS_F_task;

import java.util.ArrayList;
import java.util.List;

/**
 * Inspection task rows: the plan name, then the time span, the inspector and the result.
 */
public class TaskAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty so the list can be shown before any data arrives.
     */
    private List<CFS_F_task> mData = new ArrayList<>();

    public TaskAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without notifying the view, so the caller must call
     * notifyDataSetChanged afterwards for the rows to change.
     */
    public void setmData(List<CFS_F_task> mData) {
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
        // The position serves as the id, so ids do not stay stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        CFS_F_task task = mData.get(position);
        // A null or empty result shows as "未执行". For example, start A, end B, inspector P and no
        // result give the second line "A 至 B  P  未执行".
        String result = task.getT_result() == null || task.getT_result().equals("") ? "未执行" : task.getT_result();
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(task.getP_name());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(task.getT_ck_dtime() + " 至 "
                + task.getT_ck_enddtime() + "  " + task.getT_ck_person() + "  " + result);
        return convertView;
    }
}

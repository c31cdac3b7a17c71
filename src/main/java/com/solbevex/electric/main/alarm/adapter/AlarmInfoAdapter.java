/*
 * Binds alarm records to list rows that show a name, a receive time and a description built from
 * the summary and the device fields. setInfos must supply the list before the adapter is used.
 * Each bind reads the company type level from the shared Cfs119Class instance, so a change there
 * shows on the next redraw.
 */
package com.solbevex.electric.main.alarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.alarm.entity.AlarmInfo;

import java.util.List;

public class AlarmInfoAdapter extends BaseAdapter {
    private List<AlarmInfo> infos;
    private Cfs119Class app = Cfs119Class.getInstance();
    private Context context;

    public AlarmInfoAdapter(Context context) {
        this.context = context;
    }

    public void setInfos(List<AlarmInfo> infos) {
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int i) {
        return infos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_alarminfo, null);
            vh.tv_name = view.findViewById(R.id.tv_name);
            vh.tv_time = view.findViewById(R.id.tv_time);
            vh.tv_desc = view.findViewById(R.id.tv_desc);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        AlarmInfo info = infos.get(i);
        // The name is hidden when the company type level equals "私营企业". The else branch sets
        // VISIBLE again because a recycled row may still be GONE from an earlier bind.
        if (app.getCi_companyTypeLevel().equals("私营企业")) {
            vh.tv_name.setVisibility(View.GONE);
        } else {
            vh.tv_name.setVisibility(View.VISIBLE);
        }
        vh.tv_name.setText(info.getShortname());
        vh.tv_time.setText(info.getReceive_time());
        // Only the text before the first "-" is kept. For example, "A-B-C" gives "A", and a
        // summary with no "-" is used whole.
        String[] ss = info.getAlarm_summary().split("-");
        vh.tv_desc.setText(ss[0] + " 设备名称:" + info.getMonitorname() + " 编号:" + info.getMonitorid());
        return view;
    }

    class ViewHolder {
        TextView tv_name, tv_time, tv_desc;
    }
}

/*
 * Fills the three view fields of MonitorOnlineFragment from the given root view by id, and each
 * view must exist with the expected type. unbind sets those fields back to null and works only
 * once per binding.
 */
package com.solbevex.electric.main.statistics.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.github.mikephil.charting.charts.PieChart;

public class MonitorOnlineFragment_ViewBinding implements Unbinder {
    private MonitorOnlineFragment target;

    public MonitorOnlineFragment_ViewBinding(MonitorOnlineFragment target, View source) {
        this.target = target;

        target.pie_online = Utils.findRequiredViewAsType(source, R.id.pie_online, "field 'pie_online'", PieChart.class);
        target.lv_online = Utils.findRequiredViewAsType(source, R.id.lv_online, "field 'lv_online'", ListView.class);
        target.fresh_online = Utils.findRequiredViewAsType(source, R.id.fresh_online, "field 'fresh_online'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MonitorOnlineFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pie_online = null;
        target.lv_online = null;
        target.fresh_online = null;
    }
}

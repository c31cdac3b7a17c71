/*
 * Fills the list field of NBAlarmStatisticsFragment and its three lists of count cells from the
 * given root view by id, failing if any view is missing or of the wrong type. Each list keeps the
 * id order _1, _2, _3, which the fragment reads as indexes 0, 1 and 2. unbind clears all four
 * fields and can run only once.
 */
package com.solbevex.electric.main.statistics.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.solbevex.electric.view.RefreshListView;

public class NBAlarmStatisticsFragment_ViewBinding implements Unbinder {
    private NBAlarmStatisticsFragment target;

    public NBAlarmStatisticsFragment_ViewBinding(NBAlarmStatisticsFragment target, View source) {
        this.target = target;

        target.lv_alarm = Utils.findRequiredViewAsType(source, R.id.lv_alarm, "field 'lv_alarm'", RefreshListView.class);
        // Utils.listOf keeps its argument order, so tv_xiangwen_1 becomes index 0, the 今日 cell in
        // the fragment.
        target.xiangwens = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_xiangwen_1, "field 'xiangwens'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_xiangwen_2, "field 'xiangwens'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_xiangwen_3, "field 'xiangwens'", TextView.class));
        target.lanwens = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_lanwen_1, "field 'lanwens'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_lanwen_2, "field 'lanwens'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_lanwen_3, "field 'lanwens'", TextView.class));
        target.dianlius = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_dianliu_1, "field 'dianlius'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_dianliu_2, "field 'dianlius'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_dianliu_3, "field 'dianlius'", TextView.class));
    }

    @Override
    public void unbind() {
        NBAlarmStatisticsFragment target = this.target;
        // Thrown on a second unbind, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_alarm = null;
        target.xiangwens = null;
        target.lanwens = null;
        target.dianlius = null;
    }
}

/*
 * Looks up the fragment's view fields by id in the inflated layout and clears them on unbind,
 * using ButterKnife's Unbinder and Utils. The constructor fills lv_alarm and the four three-cell
 * lists that the fragment's initView relies on, and unbind drops them.
 */
package com.solbevex.electric.main.statistics.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.solbevex.electric.view.RefreshListView;

public class Bj100AlarmStatisticsFragment_ViewBinding implements Unbinder {
    private Bj100AlarmStatisticsFragment target;

    public Bj100AlarmStatisticsFragment_ViewBinding(Bj100AlarmStatisticsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // missing or the view has another type.
        target.lv_alarm = Utils.findRequiredViewAsType(source, R.id.lv_alarm, "field 'lv_alarm'", RefreshListView.class);

        // The argument order sets the list indexes: the _1, _2 and _3 ids become 0, 1 and 2.
        // showBJ100StatisticsDatga fills these with cur_alarm_num, yes_alarm_num and alarm_num.
        target.yangans = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_ganyan_1, "field 'yangans'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_ganyan_2, "field 'yangans'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_ganyan_3, "field 'yangans'", TextView.class));
        target.fangqu97s = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_fangqu97_1, "field 'fangqu97s'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_fangqu97_2, "field 'fangqu97s'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_fangqu97_3, "field 'fangqu97s'", TextView.class));

        target.fangqu98s = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_fangqu98_1, "field 'fangqu98s'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_fangqu98_2, "field 'fangqu98s'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_fangqu98_3, "field 'fangqu98s'", TextView.class));


        target.fangqu99s = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_fangqu99_1, "field 'fangqu99s'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_fangqu99_2, "field 'fangqu99s'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_fangqu99_3, "field 'fangqu99s'", TextView.class));


    }

    @Override
    public void unbind() {
        Bj100AlarmStatisticsFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no view references, and its callbacks must not touch these
        // fields until they are bound again.
        target.lv_alarm = null;

        target.yangans = null;
        target.fangqu97s = null;
        target.fangqu98s = null;
        target.fangqu99s = null;
    }
}

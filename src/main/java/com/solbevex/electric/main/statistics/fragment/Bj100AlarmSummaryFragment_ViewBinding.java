/*
 * Finds lv_bj100_alarm by id for Bj100AlarmSummaryFragment and clears it on unbind. A second
 * unbind throws IllegalStateException.
 */
package com.solbevex.electric.main.statistics.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class Bj100AlarmSummaryFragment_ViewBinding implements Unbinder {
    private Bj100AlarmSummaryFragment target;

    public Bj100AlarmSummaryFragment_ViewBinding(Bj100AlarmSummaryFragment target, View source) {
        this.target = target;

        // Binding fails unless a view with this id exists and is a ListView.
        target.lv_bj100_alarm = Utils.findRequiredViewAsType(source, R.id.lv_bj100_alarm, "field 'lv_bj100_alarm'", ListView.class);
    }

    @Override
    public void unbind() {
        Bj100AlarmSummaryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_bj100_alarm = null;
    }
}

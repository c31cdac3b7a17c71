/*
 * Looks up the fragment's views by id in the inflated layout and assigns them to its
 * package-private fields, then clears them again on unbind. Each lookup is required: a missing id
 * or a view of the wrong type raises an exception at bind time. The image list keeps the order
 * iv_left then iv_right, which the fragment's click handlers rely on for indices 0 and 1.
 */
package com.solbevex.electric.main.geographic.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.solbevex.electric.view.RefreshListView;

public class AlarmListFragment_ViewBinding implements Unbinder {
    private AlarmListFragment target;

    @UiThread
    public AlarmListFragment_ViewBinding(AlarmListFragment target, View source) {
        this.target = target;

        target.fresh_alarm = Utils.findRequiredViewAsType(source, R.id.fresh_alarm, "field 'fresh_alarm'", SwipeRefreshLayout.class);
        target.lv_alarm = Utils.findRequiredViewAsType(source, R.id.lv_alarm, "field 'lv_alarm'", RefreshListView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
        target.ivlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
    }

    @Override
    public void unbind() {
        AlarmListFragment target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are set to null, the fragment's null check in hideProgress skips any
        // view work.
        target.fresh_alarm = null;
        target.lv_alarm = null;
        target.tv_date = null;
        target.ll_date = null;
        target.ivlist = null;
    }
}

/*
 * ButterKnife binding for NodeAlarmListFragment: the constructor looks up the five views by id in
 * the given root and assigns them to the fragment's fields, and unbind clears them again. unbind
 * may run only once per binding.
 */
package com.solbevex.electric.main.node.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.solbevex.electric.view.RefreshListView;

public class NodeAlarmListFragment_ViewBinding implements Unbinder {
    private NodeAlarmListFragment target;

    @UiThread
    public NodeAlarmListFragment_ViewBinding(NodeAlarmListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if an id is missing from the layout or the
        // view has another type.
        target.rlv_alarm = Utils.findRequiredViewAsType(source, R.id.rlv_alarm, "field 'rlv_alarm'", RefreshListView.class);
        target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
        target.fresh_alarm = Utils.findRequiredViewAsType(source, R.id.fresh_alarm, "field 'fresh_alarm'", SwipeRefreshLayout.class);
        target.btn_no_data = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btn_no_data'", Button.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        NodeAlarmListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second call fails the check above and throws.
        this.target = null;

        // After this the fragment's view fields are null, which is why its callbacks check them
        // before use.
        target.rlv_alarm = null;
        target.rl_no_data = null;
        target.fresh_alarm = null;
        target.btn_no_data = null;
        target.rg = null;
    }
}

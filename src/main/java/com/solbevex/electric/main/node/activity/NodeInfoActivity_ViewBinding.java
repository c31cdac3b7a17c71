/*
 * Looks up each of NodeInfoActivity's bound views by id, casts it to the declared widget type and
 * stores it straight into the activity's fields, and unbind later clears them. The two
 * constructors differ only in where the lookup starts. The binding keeps the activity reference
 * until unbind releases it.
 */
package com.solbevex.electric.main.node.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.solbevex.electric.R;

/**
 * Fills NodeInfoActivity's bound fields from its layout and releases them in unbind.
 */
public class NodeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private NodeInfoActivity target;

  @UiThread
  public NodeInfoActivity_ViewBinding(NodeInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NodeInfoActivity_ViewBinding(NodeInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // from the layout or the view cannot be cast to the requested type. Lookups run in this order,
    // so fields assigned before a failing one stay set.
    target.tv_current_value = Utils.findRequiredViewAsType(source, R.id.tv_current_value, "field 'tv_current_value'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", LineChart.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Index 4 is tv_time, which showData fills with the latest point's time.
    target.values = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'values'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'values'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'values'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'values'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'values'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is nulled before the fields are cleared, so a second unbind throws instead of
    // running again.
    NodeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_current_value = null;
    target.tv_unit = null;
    target.line_chart = null;
    target.tv_title = null;
    target.fresh = null;
    target.tv_no_data = null;
    target.iv_setting = null;
    target.iv_back = null;
    target.values = null;
  }
}

/*
 * Binds SmokeDetectorInfoActivity's single views and its two view lists from a root view, and
 * releases all of them on unbind. The one-argument constructor searches the window's decor view.
 * Every lookup is required, so each id must exist with the stated class. The list orders built
 * here are the indexes the activity relies on.
 */
package com.solbevex.electric.main.node.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.solbevex.electric.view.FctImageView;

public class SmokeDetectorInfoActivity_ViewBinding implements Unbinder {
  private SmokeDetectorInfoActivity target;

  @UiThread
  public SmokeDetectorInfoActivity_ViewBinding(SmokeDetectorInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmokeDetectorInfoActivity_ViewBinding(SmokeDetectorInfoActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field ll_back is filled from the id iv_back.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'll_back'", ImageView.class);
    target.iv_node = Utils.findRequiredViewAsType(source, R.id.iv_node, "field 'iv_node'", ImageView.class);
    target.iv_node_pic = Utils.findRequiredViewAsType(source, R.id.iv_node_pic, "field 'iv_node_pic'", FctImageView.class);
    target.rl_no_pic = Utils.findRequiredViewAsType(source, R.id.rl_no_pic, "field 'rl_no_pic'", RelativeLayout.class);
    // Order: node name, code, type, state, alarm count, fault count, giving indexes 0 to 5 in the
    // activity's tvlist.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_node_name, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_code_value, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_type_value, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_state_value, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_alarm_num, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_fault_num, "field 'tvlist'", TextView.class));
    // ll_alarm becomes index 0 and ll_fault index 1. The activity attaches the "fire" launch to
    // index 0 and the "fault" launch to index 1.
    target.lilist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_alarm, "field 'lilist'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_fault, "field 'lilist'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw.
    SmokeDetectorInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_back = null;
    target.iv_node = null;
    target.iv_node_pic = null;
    target.rl_no_pic = null;
    target.tvlist = null;
    target.lilist = null;
  }
}

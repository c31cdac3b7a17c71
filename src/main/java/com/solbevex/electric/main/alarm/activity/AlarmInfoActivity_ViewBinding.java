/*
 * Finds the activity's views by resource id, assigns them to its fields, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the other searches a
 * given root. Utils.findRequiredViewAsType throws when an id is missing or the view has a
 * different type. tvlist and btnlist are built in a fixed order that AlarmInfoActivity reads by
 * index.
 */
package com.solbevex.electric.main.alarm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.solbevex.electric.view.FctImageView;

public class AlarmInfoActivity_ViewBinding implements Unbinder {
  private AlarmInfoActivity target;

  public AlarmInfoActivity_ViewBinding(AlarmInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmInfoActivity_ViewBinding(AlarmInfoActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_no_pic = Utils.findRequiredViewAsType(source, R.id.rl_no_pic, "field 'rl_no_pic'", RelativeLayout.class);
    target.iv_node_pic = Utils.findRequiredViewAsType(source, R.id.iv_node_pic, "field 'iv_node_pic'", FctImageView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.tv_chief_tel = Utils.findRequiredViewAsType(source, R.id.tv_chief_tel, "field 'tv_chief_tel'", TextView.class);
    target.iv_dev = Utils.findRequiredViewAsType(source, R.id.iv_dev, "field 'iv_dev'", ImageView.class);
    target.tv_dev = Utils.findRequiredViewAsType(source, R.id.tv_dev, "field 'tv_dev'", TextView.class);
    target.ll_dev = Utils.findRequiredViewAsType(source, R.id.ll_dev, "field 'll_dev'", LinearLayout.class);
    // Order: 0 unit name, 1 address, 2 happen time, 3 receive time, 4 node id, 5 node name, 6
    // summary. freshUI writes by index, so reordering this list changes which value each view
    // shows.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_unit_address, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_happen_time, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_node_id, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_node_name, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_alarm_summary, "field 'tvlist'", TextView.class));
    // Order: 0 btn_false, 1 btn_true, 2 btn_query, matching the listener and visibility indexes in
    // the activity.
    target.btnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btn_false, "field 'btnlist'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btn_true, "field 'btnlist'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'btnlist'", Button.class));
  }

  @Override
  public void unbind() {
    AlarmInfoActivity target = this.target;
    // Setting target to null before clearing the fields makes a second unbind throw instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.rl_no_pic = null;
    target.iv_node_pic = null;
    target.ll_bg = null;
    target.tv_chief_tel = null;
    target.iv_dev = null;
    target.tv_dev = null;
    target.ll_dev = null;
    target.tvlist = null;
    target.btnlist = null;
  }
}

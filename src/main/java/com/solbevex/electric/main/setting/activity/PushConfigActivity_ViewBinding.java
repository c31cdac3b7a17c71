/*
 * Binds PushConfigActivity's ButterKnife fields to views looked up by id under a root view, and
 * clears them on unbind. The three list fields are built with listOf in a fixed order that the
 * activity reads by position, so changing the order of ids here changes which switch or row each
 * index refers to. Each required lookup fails with the quoted field name when a view is missing or
 * of the wrong type.
 */
package com.solbevex.electric.main.setting.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class PushConfigActivity_ViewBinding implements Unbinder {
  private PushConfigActivity target;

  @UiThread
  public PushConfigActivity_ViewBinding(PushConfigActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushConfigActivity_ViewBinding(PushConfigActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    // Order: master push, all-day, alarm, fault, matching indexes 0 to 3 in the activity.
    target.slist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.switch_push_enable, "field 'slist'", Switch.class), 
        Utils.findRequiredViewAsType(source, R.id.switch_push_all, "field 'slist'", Switch.class), 
        Utils.findRequiredViewAsType(source, R.id.switch_push_enable_alarm, "field 'slist'", Switch.class), 
        Utils.findRequiredViewAsType(source, R.id.switch_push_enable_fault, "field 'slist'", Switch.class));
    // Order: start time, then end time.
    target.tlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tlist'", TextView.class));
    // Order: all-day row, start row, end row.
    target.pushlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.push_all_day, "field 'pushlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.push_start, "field 'pushlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.push_end, "field 'pushlist'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    PushConfigActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views; reading them after unbind
    // yields null.
    target.toolbar = null;
    target.btn_update = null;
    target.slist = null;
    target.tlist = null;
    target.pushlist = null;
  }
}

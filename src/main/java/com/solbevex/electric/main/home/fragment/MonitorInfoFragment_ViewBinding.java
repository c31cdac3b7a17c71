/*
 * Binds MonitorInfoFragment's view fields to views in the inflated layout with butterknife's
 * helpers and clears them again on unbind. Each lookup is required, so a missing id or wrong view
 * type makes the constructor throw, naming the field in the message. The three lists take their
 * views in a fixed order, and the fragment's index-based code depends on that order. unbind works
 * once per binding; a second call throws IllegalStateException.
 */
package com.solbevex.electric.main.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class MonitorInfoFragment_ViewBinding implements Unbinder {
  private MonitorInfoFragment target;

  @UiThread
  public MonitorInfoFragment_ViewBinding(MonitorInfoFragment target, View source) {
    this.target = target;

    target.tv_net_state = Utils.findRequiredViewAsType(source, R.id.tv_net_state, "field 'tv_net_state'", TextView.class);
    target.btn_quite = Utils.findRequiredViewAsType(source, R.id.btn_quite, "field 'btn_quite'", Button.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location_update, "field 'iv_location'", ImageView.class);
    // Index order: 0 tv_name, 1 tv_code, 2 tv_type, 3 tv_shortname, 4 tv_address, 5 tv_state;
    // initView writes by these indexes.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_shortname, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvlist'", TextView.class));
    // Title rows 0 to 5 pair by index with nodetvlist below; reordering either list changes which
    // label sits over which value.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'titles'", TextView.class));
    // Node 00000001 writes index 0 (tv_potency), 00000002 index 1, 00000004 index 2, 00000003
    // index 3, 00000005 index 4 and 00000006 index 5.
    target.nodetvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_potency, "field 'nodetvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_signal, "field 'nodetvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'nodetvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sensubility, "field 'nodetvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'nodetvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tmp, "field 'nodetvlist'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets is what makes a repeat call fail at the check above.
    this.target = null;

    target.tv_net_state = null;
    target.btn_quite = null;
    target.iv_location = null;
    target.tvlist = null;
    target.titles = null;
    target.nodetvlist = null;
  }
}

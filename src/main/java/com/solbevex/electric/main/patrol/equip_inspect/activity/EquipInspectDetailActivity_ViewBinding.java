/*
 * Binds EquipInspectDetailActivity's view fields to its layout and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the search root and passes it to
 * the two-argument one. Each lookup is required, so a missing id or a view of the wrong type fails
 * at bind time rather than later. The list order here fixes the indexes the activity relies on in
 * titles and tvlist.
 */
package com.solbevex.electric.main.patrol.equip_inspect.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class EquipInspectDetailActivity_ViewBinding implements Unbinder {
  private EquipInspectDetailActivity target;

  public EquipInspectDetailActivity_ViewBinding(EquipInspectDetailActivity target) {
    // Searches the whole window, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public EquipInspectDetailActivity_ViewBinding(EquipInspectDetailActivity target, View source) {
    this.target = target;

    // The field ll_back is bound to the view with id iv_back.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'll_back'", ImageView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tab_equip = Utils.findRequiredViewAsType(source, R.id.tab_equip, "field 'tab_equip'", TabLayout.class);
    target.vp_equip = Utils.findRequiredViewAsType(source, R.id.vp_equip, "field 'vp_equip'", ViewPager.class);
    // titles gets tv_title at index 0 and tv_action at index 1; tvlist gets name, type and address
    // in that order.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'titles'", TextView.class));
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    EquipInspectDetailActivity target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.iv_icon = null;
    target.tab_equip = null;
    target.vp_equip = null;
    target.titles = null;
    target.tvlist = null;
  }
}

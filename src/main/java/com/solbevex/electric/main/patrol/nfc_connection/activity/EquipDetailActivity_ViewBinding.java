/*
 * Looks up each view of EquipDetailActivity by id under a given root and assigns it to the
 * activity's fields, grouping some ids into lists in a fixed order. The one-argument constructor
 * uses the window's decor view as that root. findRequiredViewAsType throws when an id is not found
 * or the view has another type. unbind clears every assigned field and may run once only.
 */
package com.solbevex.electric.main.patrol.nfc_connection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

/**
 * Binds the views declared in EquipDetailActivity. The list orders follow its @BindViews ids.
 */
public class EquipDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private EquipDetailActivity target;

  @UiThread
  public EquipDetailActivity_ViewBinding(EquipDetailActivity target) {
    // The activity's content must already be set, since every view is looked up under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipDetailActivity_ViewBinding(EquipDetailActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", ImageView.class);
    // titles: index 0 is tv_title, index 1 is tv_right.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'titles'", TextView.class));
    target.ll_option = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'll_option'", LinearLayout.class);
    // rlist: index 0 is rl_1, index 1 is rl_2; tvlist below pairs tv_1 and tv_2 the same way.
    target.rlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rlist'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rlist'", RelativeLayout.class));
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvlist'", TextView.class));
    // rfidtxt has 13 entries, and code that indexes it relies on this order: index 0 tv_sbname, 5
    // tv_building, 12 tv_floor.
    target.rfidtxt = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_sbname, "field 'rfidtxt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_sbsys, "field 'rfidtxt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_sbtype, "field 'rfidtxt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_sbnum, "field 'rfidtxt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_sbunitcode, "field 'rfidtxt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'rfidtxt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_sbpinpai, "field 'rfidtxt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_sbcj, "field 'rfidtxt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_sbccdate, "field 'rfidtxt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_sbbfdate, "field 'rfidtxt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_sblxr, "field 'rfidtxt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_sblxdh, "field 'rfidtxt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'rfidtxt'", TextView.class));
    // cptxt has 8 entries, from index 0 tv_ck_type_name to index 7 tv_ck_floor.
    target.cptxt = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_ck_type_name, "field 'cptxt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_ck_mode, "field 'cptxt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_btn_sb_name, "field 'cptxt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_ck_seat, "field 'cptxt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_ck_department, "field 'cptxt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_ck_person, "field 'cptxt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_ck_address, "field 'cptxt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_ck_floor, "field 'cptxt'", TextView.class));
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    // ll_rfid and ll_cp must be ScrollViews in the layout, or the lookup throws.
    target.scroll_rfid = Utils.findRequiredViewAsType(source, R.id.ll_rfid, "field 'scroll_rfid'", ScrollView.class);
    target.scroll_cp = Utils.findRequiredViewAsType(source, R.id.ll_cp, "field 'scroll_cp'", ScrollView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.ll_back = null;
    target.titles = null;
    target.ll_option = null;
    target.rlist = null;
    target.tvlist = null;
    target.rfidtxt = null;
    target.cptxt = null;
    target.btn_update = null;
    target.scroll_rfid = null;
    target.scroll_cp = null;
    target.tv_tips = null;
  }
}

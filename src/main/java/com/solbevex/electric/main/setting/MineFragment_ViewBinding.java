/*
 * Connects MineFragment's annotated fields to views in its inflated layout. The constructor looks
 * up every view by id in the given root and assigns it to the matching field, and builds tvlist
 * from eight ids in a fixed order. unbind reverses this by setting each field to null. A binding
 * object serves one binding: after unbind, a second unbind call throws.
 */
package com.solbevex.electric.main.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;
  /**
   * Each lookup fails with an exception if the id is missing from source or the view is of another
   * class; the quoted field name is used only in that error message.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;
    target.rl_sys = Utils.findRequiredViewAsType(source, R.id.rl_sys, "field 'rl_sys'", RelativeLayout.class);
    target.iv_new_version = Utils.findRequiredViewAsType(source, R.id.iv_new_version, "field 'iv_new_version'", ImageView.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.rl_update = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rl_update'", RelativeLayout.class);
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.rl_pwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rl_pwd'", RelativeLayout.class);
    target.rl_patrol = Utils.findRequiredViewAsType(source, R.id.rl_patrol, "field 'rl_patrol'", RelativeLayout.class);
    target.rl_contacts = Utils.findRequiredViewAsType(source, R.id.rl_contacts, "field 'rl_contacts'", RelativeLayout.class);
    target.rl_message = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rl_message'", RelativeLayout.class);
    target.rl_payment = Utils.findRequiredViewAsType(source, R.id.rl_payment, "field 'rl_payment'", RelativeLayout.class);
    target.rl_push_config = Utils.findRequiredViewAsType(source, R.id.rl_push_config, "field 'rl_push_config'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btn_quit = Utils.findRequiredViewAsType(source, R.id.btn_quit, "field 'btn_quit'", Button.class);
    target.rl_handbook = Utils.findRequiredViewAsType(source, R.id.rl_handbook, "field 'rl_handbook'", RelativeLayout.class);
    // The order here decides tvlist's indexes, which initView relies on: tv_username is 0 and
    // tv_center is 7.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_reg, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_eff, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvlist'", TextView.class));
  }
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rl_sys = null;
    target.iv_new_version = null;
    target.rl_video = null;
    target.rl_update = null;
    target.tv_update = null;
    target.rl_main = null;
    target.rl_pwd = null;
    target.rl_patrol = null;
    target.rl_contacts = null;
    target.rl_message = null;
    target.rl_payment = null;
    target.rl_push_config = null;
    target.toolbar = null;
    target.btn_quit = null;
    target.rl_handbook = null;
    target.tvlist = null;
  }
}

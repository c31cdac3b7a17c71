/*
 * Connects SettingFragment's seven annotated fields to views in its inflated layout, and unbind
 * sets each field back to null. A second unbind call throws.
 */
package com.solbevex.electric.main.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.solbevex.electric.view.CircleImageView;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;
  /**
   * Each lookup fails with an exception if the id is missing or the view is not of the stated
   * class.
   */
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;
    target.iv_userphoto = Utils.findRequiredViewAsType(source, R.id.iv_userphoto, "field 'iv_userphoto'", CircleImageView.class);
    target.tv_companytName = Utils.findRequiredViewAsType(source, R.id.tv_companytName, "field 'tv_companytName'", TextView.class);
    target.ll_setting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    target.ll_statistics = Utils.findRequiredViewAsType(source, R.id.ll_statistics, "field 'll_statistics'", LinearLayout.class);
    target.ll_online = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'll_online'", LinearLayout.class);
    target.btn_quit = Utils.findRequiredViewAsType(source, R.id.btn_quit, "field 'btn_quit'", Button.class);
    target.ll_alarm = Utils.findRequiredViewAsType(source, R.id.ll_alarm, "field 'll_alarm'", LinearLayout.class);
  }
  @Override
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_userphoto = null;
    target.tv_companytName = null;
    target.ll_setting = null;
    target.ll_statistics = null;
    target.ll_online = null;
    target.btn_quit = null;
    target.ll_alarm = null;
  }
}

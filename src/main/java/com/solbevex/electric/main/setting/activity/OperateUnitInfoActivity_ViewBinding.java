/*
 * Binds the activity's annotated view fields to views found under a root view, and nulls them
 * again on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType, which fails when
 * an ID is absent or the view has the wrong type. List fields are built in the order their IDs are
 * passed, and the activity depends on that order when it indexes edtlist by position. unbind
 * clears the held target first, which makes a second unbind call throw.
 */
package com.solbevex.electric.main.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class OperateUnitInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private OperateUnitInfoActivity target;

  public OperateUnitInfoActivity_ViewBinding(OperateUnitInfoActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, storing the target so unbind can later clear the same fields.
   */
  public OperateUnitInfoActivity_ViewBinding(OperateUnitInfoActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'll_back'", ImageView.class);
    target.btn_upate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_upate'", Button.class);
    target.tv_fire_level = Utils.findRequiredViewAsType(source, R.id.tv_fire_level, "field 'tv_fire_level'", TextView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    target.rl_location = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rl_location'", RelativeLayout.class);
    target.rl_street = Utils.findRequiredViewAsType(source, R.id.rl_street, "field 'rl_street'", RelativeLayout.class);
    target.ll_mid = Utils.findRequiredViewAsType(source, R.id.ll_mid, "field 'll_mid'", LinearLayout.class);
    target.ll_buttom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'll_buttom'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // Index 0 is tv_title and index 1 is tv_action, matching how the activity reads titles.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'titles'", TextView.class));
    // The order here sets edtlist indexes 0 to 13; changing it shifts which UserBaseInfo setter
    // each field feeds.
    target.edtlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_area, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_build_area, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_dev_count, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_legal_person, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_legal_tel, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_fire_chief, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_chief_tel, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_full_name, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_center, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_jd, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_wd, "field 'edtlist'", EditText.class));
    target.rbnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rbn1, "field 'rbnlist'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbn2, "field 'rbnlist'", RadioButton.class));
    // Index 0 is tv_title1 and index 1 is tv_title3, the two labels freshUI relabels.
    target.tv_titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_titles'", TextView.class));
  }

  @Override
  public void unbind() {
    OperateUnitInfoActivity target = this.target;
    // A repeated unbind hits this check because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every field reference lets the views be released along with the activity.
    target.ll_back = null;
    target.btn_upate = null;
    target.tv_fire_level = null;
    target.iv_location = null;
    target.rl_location = null;
    target.rl_street = null;
    target.ll_mid = null;
    target.ll_buttom = null;
    target.ll_top = null;
    target.rg = null;
    target.titles = null;
    target.edtlist = null;
    target.rbnlist = null;
    target.tv_titles = null;
  }
}

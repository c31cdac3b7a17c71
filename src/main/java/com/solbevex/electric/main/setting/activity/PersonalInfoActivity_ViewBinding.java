/*
 * Binds PersonalInfoActivity's ButterKnife fields to views looked up by id under a root view, and
 * clears them on unbind. Each required lookup casts the found view and fails with the quoted field
 * name if it is missing or of another type.
 */
package com.solbevex.electric.main.setting.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_enddate = Utils.findRequiredViewAsType(source, R.id.tv_enddate, "field 'tv_enddate'", TextView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    // listOf keeps the given order, which is the index order the activity relies on: name, phone,
    // email, address.
    target.edtlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtlist'", EditText.class));
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views; reading them after unbind
    // yields null.
    target.iv_head = null;
    target.tv_enddate = null;
    target.btn_update = null;
    target.toolbar = null;
    target.fresh = null;
    target.edtlist = null;
  }
}

/*
 * Binds LoginActivity's annotated view fields to views looked up by id in the given source view,
 * in Butter Knife's binder form. The one-argument constructor searches the window's decor view, so
 * only views already in that hierarchy can be found. Each lookup throws if the id is missing or
 * has the wrong type. The list fields are filled in id order, so edtlist holds username then
 * password.
 */
package com.solbevex.electric.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.iv_password_can_see = Utils.findRequiredViewAsType(source, R.id.iv_password_can_see, "field 'iv_password_can_see'", ImageView.class);
    target.iv_weixin_login = Utils.findRequiredViewAsType(source, R.id.iv_weixin_login, "field 'iv_weixin_login'", ImageView.class);
    target.iv_userAccount_list = Utils.findRequiredViewAsType(source, R.id.iv_userAccount_list, "field 'iv_userAccount_list'", ImageView.class);
    target.edtlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtlist'", EditText.class));
    target.tv_reg_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_reg, "field 'tv_reg_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_reg_list'", TextView.class));
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // unbind clears every bound field and works once; a second call throws because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_login = null;
    target.iv_password_can_see = null;
    target.iv_weixin_login = null;
    target.iv_userAccount_list = null;
    target.edtlist = null;
    target.tv_reg_list = null;
  }
}

/*
 * Binds the title, back icon, register button and four edit fields into UserRegFragment, and nulls
 * them on unbind.
 */
package com.solbevex.electric.login.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class UserRegFragment_ViewBinding implements Unbinder {
  private UserRegFragment target;

  @UiThread
  public UserRegFragment_ViewBinding(UserRegFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.btn_reg = Utils.findRequiredViewAsType(source, R.id.btn_reg, "field 'btn_reg'", Button.class);
    // The list order sets the indices the fragment uses: 0 is the password, 1 the confirmation, 2
    // the nickname and 3 the address.
    target.edtlist = Utils.listOf(
        Utils.<EditText>findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtlist'", EditText.class), 
        Utils.<EditText>findRequiredViewAsType(source, R.id.edt_pwd_confirm, "field 'edtlist'", EditText.class), 
        Utils.<EditText>findRequiredViewAsType(source, R.id.edt_username, "field 'edtlist'", EditText.class), 
        Utils.<EditText>findRequiredViewAsType(source, R.id.edt_address, "field 'edtlist'", EditText.class));
  }

  @Override
  public void unbind() {
    UserRegFragment target = this.target;
    // unbind can run once, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.btn_reg = null;
    target.edtlist = null;
  }
}

/*
 * Binds NodeSettingActivity's title, back button and four edit texts from a root view, and
 * releases them on unbind. The one-argument constructor uses the decor view as the root. A missing
 * id or wrong view class throws during construction.
 */
package com.solbevex.electric.main.node.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class NodeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private NodeSettingActivity target;

  @UiThread
  public NodeSettingActivity_ViewBinding(NodeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NodeSettingActivity_ViewBinding(NodeSettingActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // edtlist is built in the order name, upper, lower, info, which is the order
    // NodeSettingActivity indexes when it fills the fields.
    target.edtlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtlist'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edt_upper, "field 'edtlist'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edt_lower, "field 'edtlist'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edt_info, "field 'edtlist'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and clearing target first makes a repeated unbind throw instead of nulling fields
    // twice.
    NodeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.edtlist = null;
  }
}

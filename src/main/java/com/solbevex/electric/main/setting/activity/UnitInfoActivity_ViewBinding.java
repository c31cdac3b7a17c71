/*
 * Binds UnitInfoActivity's views by id for ButterKnife: the back icon and a two-element titles
 * list ordered tv_title then tv_action. It nulls them again on unbind.
 */
package com.solbevex.electric.main.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class UnitInfoActivity_ViewBinding implements Unbinder {
  private UnitInfoActivity target;

  public UnitInfoActivity_ViewBinding(UnitInfoActivity target) {
    // With no explicit source the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UnitInfoActivity_ViewBinding(UnitInfoActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    UnitInfoActivity target = this.target;
    // unbind works once only; a second call throws because target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.titles = null;
  }
}

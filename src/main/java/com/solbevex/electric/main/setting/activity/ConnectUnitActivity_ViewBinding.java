/*
 * Butter Knife binder that looks up the pager view by id and stores it in the activity's
 * vp_connect_unit field, then clears that field again on unbind.
 */
package com.solbevex.electric.main.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.solbevex.electric.view.NoSlipViewPager;

public class ConnectUnitActivity_ViewBinding implements Unbinder {
  private ConnectUnitActivity target;

  @UiThread
  public ConnectUnitActivity_ViewBinding(ConnectUnitActivity target) {
    // With no view given, the window's decor view is the root searched for the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectUnitActivity_ViewBinding(ConnectUnitActivity target, View source) {
    this.target = target;

    target.vp_connect_unit = Utils.findRequiredViewAsType(source, R.id.vp_connect_unit, "field 'vp_connect_unit'", NoSlipViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectUnitActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_connect_unit = null;
  }
}

/*
 * Binds MonitorCodeScanActivity's toolbar and ZBar scanner view to its fields by id, failing on a
 * missing or mistyped view. unbind nulls both fields, and a second unbind throws.
 */
package com.solbevex.electric.main.ConnectNode.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.solbevex.electric.R;

public class MonitorCodeScanActivity_ViewBinding implements Unbinder {
  private MonitorCodeScanActivity target;

  @UiThread
  public MonitorCodeScanActivity_ViewBinding(MonitorCodeScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorCodeScanActivity_ViewBinding(MonitorCodeScanActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // mZBarView maps to id zbar, so the layout must match this id, not the field name.
    target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zbar, "field 'mZBarView'", ZBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorCodeScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than run again.
    this.target = null;

    target.toolbar = null;
    target.mZBarView = null;
  }
}

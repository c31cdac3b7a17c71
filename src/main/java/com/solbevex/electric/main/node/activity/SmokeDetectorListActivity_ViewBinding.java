/*
 * Binds SmokeDetectorListActivity's back button, title and list view from a root view, and nulls
 * them on unbind. The one-argument constructor searches the decor view. Each lookup is required
 * and checked against its class.
 */
package com.solbevex.electric.main.node.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class SmokeDetectorListActivity_ViewBinding implements Unbinder {
  private SmokeDetectorListActivity target;

  @UiThread
  public SmokeDetectorListActivity_ViewBinding(SmokeDetectorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmokeDetectorListActivity_ViewBinding(SmokeDetectorListActivity target, View source) {
    this.target = target;

    // The field ll_back is filled from the id iv_back as an ImageView.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'll_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lv_smoke = Utils.findRequiredViewAsType(source, R.id.lv_smoke, "field 'lv_smoke'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first means a second unbind throws rather than running again.
    SmokeDetectorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tv_title = null;
    target.lv_smoke = null;
  }
}

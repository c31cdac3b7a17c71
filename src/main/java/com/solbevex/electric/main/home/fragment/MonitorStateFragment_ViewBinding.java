/*
 * Binds MonitorStateFragment's refresh layout and RecyclerView by id, throwing if either is
 * missing, and nulls both on unbind, which throws if called twice.
 */
package com.solbevex.electric.main.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class MonitorStateFragment_ViewBinding implements Unbinder {
  private MonitorStateFragment target;

  @UiThread
  public MonitorStateFragment_ViewBinding(MonitorStateFragment target, View source) {
    this.target = target;

    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorStateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so a second unbind fails at the check above.
    this.target = null;

    target.fresh = null;
    target.rv = null;
  }
}

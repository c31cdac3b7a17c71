/*
 * Binds the fragment's fresh and rv fields to views in its layout by id, failing if either is
 * missing or has another type. unbind clears both fields and the target, and a second unbind
 * throws IllegalStateException.
 */
package com.solbevex.electric.main.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.solbevex.electric.R;

public class HomeAlarmInfoFragment_ViewBinding implements Unbinder {
  private HomeAlarmInfoFragment target;

  @UiThread
  public HomeAlarmInfoFragment_ViewBinding(HomeAlarmInfoFragment target, View source) {
    this.target = target;

    // Lookups go through source, so the layout must already be inflated.
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAlarmInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fresh = null;
    target.rv = null;
  }
}

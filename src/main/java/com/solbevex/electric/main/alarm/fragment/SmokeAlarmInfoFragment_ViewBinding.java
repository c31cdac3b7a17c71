/*
 * Butter Knife binding for SmokeAlarmInfoFragment. The constructor looks up each required view in
 * the inflated layout and stores it in the fragment's fields. unbind clears those fields again so
 * the fragment no longer holds the views.
 */
package com.solbevex.electric.main.alarm.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class SmokeAlarmInfoFragment_ViewBinding implements Unbinder {
  private SmokeAlarmInfoFragment target;

  @UiThread
  public SmokeAlarmInfoFragment_ViewBinding(SmokeAlarmInfoFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or has another type; the quoted text only names the field in
    // that error message.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // The list order fixes which arrow is at index 0 and which is at index 1, and the fragment
    // relies on that order.
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SmokeAlarmInfoFragment target = this.target;
    // A second call throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.title = null;
    target.fresh = null;
    target.lv = null;
    target.ivlist = null;
  }
}

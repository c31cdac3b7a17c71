/*
 * Connects an OnLineActivity to its five layout views, tabs, pager, title, back icon and action
 * text, and releases them again. unbind nulls the fields and refuses a second call.
 */
package com.solbevex.electric.main.statistics;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class OnLineActivity_ViewBinding implements Unbinder {
  private OnLineActivity target;

  public OnLineActivity_ViewBinding(OnLineActivity target) {
    // With no root given, the window's decor view is used so the lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OnLineActivity_ViewBinding(OnLineActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tab_online = Utils.findRequiredViewAsType(source, R.id.tab_online, "field 'tab_online'", TabLayout.class);
    target.vp_online = Utils.findRequiredViewAsType(source, R.id.vp_online, "field 'vp_online'", ViewPager.class);
    // Each lookup fails if the id is missing or the view is of another type.
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
  }

  @Override
  public void unbind() {
    OnLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any repeated unbind throw.
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tab_online = null;
    target.vp_online = null;
    target.tv_action = null;
  }
}

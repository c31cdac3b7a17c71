/*
 * Binds AlarmFragment's tab strip, pager and toolbar fields to views found by id in a source view,
 * and clears them again on unbind. The constructor must run before the fragment uses those fields,
 * and unbind may be called only once.
 */
package com.solbevex.electric.main.alarm;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class AlarmFragment_ViewBinding implements Unbinder {
  private AlarmFragment target;

  @UiThread
  public AlarmFragment_ViewBinding(AlarmFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and names
    // the field in its message.
    target.tab_alarm = Utils.findRequiredViewAsType(source, R.id.tab_alarm, "field 'tab_alarm'", TabLayout.class);
    target.vp_alarm = Utils.findRequiredViewAsType(source, R.id.vp_alarm, "field 'vp_alarm'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AlarmFragment target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from keeping the destroyed views reachable.
    target.tab_alarm = null;
    target.vp_alarm = null;
    target.toolbar = null;
  }
}

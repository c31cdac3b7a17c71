/*
 * Butter Knife binding for AlarmListActivity. It finds the back button, the pager and two title
 * views by id, either in the window's decor view or in a given root. It writes them into the
 * activity's fields and clears them again in unbind.
 */
package com.solbevex.electric.main.geographic.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class AlarmListActivity_ViewBinding implements Unbinder {
  private AlarmListActivity target;

  public AlarmListActivity_ViewBinding(AlarmListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmListActivity_ViewBinding(AlarmListActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // titles holds tv_title and then tv_action, so titles.get(0) in the activity is tv_title.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    AlarmListActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.vp = null;
    target.titles = null;
  }
}

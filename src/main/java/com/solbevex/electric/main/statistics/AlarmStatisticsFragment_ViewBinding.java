/*
 * Looks up the ViewPager and three RadioButtons in a fragment's inflated view and stores them in
 * that fragment's fields. unbind nulls the same fields and drops the target, so each instance can
 * be unbound only once.
 */
package com.solbevex.electric.main.statistics;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class AlarmStatisticsFragment_ViewBinding implements Unbinder {
  private AlarmStatisticsFragment target;

  public AlarmStatisticsFragment_ViewBinding(AlarmStatisticsFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The list order is day, mouth, year, so those buttons sit at indices 0, 1 and 2.
    target.rbnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rbn_day, "field 'rbnlist'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_mouth, "field 'rbnlist'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_year, "field 'rbnlist'", RadioButton.class));
  }

  @Override
  public void unbind() {
    AlarmStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.rbnlist = null;
  }
}

/*
 * Finds the back button, title, alarm ListView and refresh layout in the activity's view and
 * assigns them to the activity's fields. unbind nulls them and clears the target, throwing if
 * called a second time.
 */
package com.solbevex.electric.main.statistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class NBAlarmSummaryActivity_ViewBinding implements Unbinder {
  private NBAlarmSummaryActivity target;

  public NBAlarmSummaryActivity_ViewBinding(NBAlarmSummaryActivity target) {
    // With no explicit view, the search runs in the window's decor view, which holds the whole
    // content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  public NBAlarmSummaryActivity_ViewBinding(NBAlarmSummaryActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lv_nb_alarm = Utils.findRequiredViewAsType(source, R.id.lv_nb_alarm, "field 'lv_nb_alarm'", ListView.class);
    target.fresh_nb = Utils.findRequiredViewAsType(source, R.id.fresh_nb, "field 'fresh_nb'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NBAlarmSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.lv_nb_alarm = null;
    target.fresh_nb = null;
  }
}

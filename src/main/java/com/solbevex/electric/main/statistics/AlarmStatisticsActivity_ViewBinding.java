/*
 * Binds AlarmStatisticsActivity's view fields from the layout and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches a
 * given root. Each lookup finds a view by id and casts it to the field's type, and the string
 * names the field in any error. unbind clears the fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.solbevex.electric.main.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class AlarmStatisticsActivity_ViewBinding implements Unbinder {
  private AlarmStatisticsActivity target;

  public AlarmStatisticsActivity_ViewBinding(AlarmStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmStatisticsActivity_ViewBinding(AlarmStatisticsActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.lv_title = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lv_title'", ListView.class);
    target.lv_value = Utils.findRequiredViewAsType(source, R.id.lv_value, "field 'lv_value'", ListView.class);
    // The order fixes the indices: titles.get(0) is tv_title and titles.get(1) is tv_action.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    AlarmStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.lv_title = null;
    target.lv_value = null;
    target.titles = null;
  }
}

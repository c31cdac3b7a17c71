/*
 * Connects a StatisticsActivity to its back icon, title, grid, location list and bar chart, and
 * releases them. The constructor fills the fields by id and type, and unbind nulls them once.
 */
package com.solbevex.electric.main.statistics;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.github.mikephil.charting.charts.BarChart;

public class StatisticsActivity_ViewBinding implements Unbinder {
  private StatisticsActivity target;

  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    // The window's decor view serves as root so every view of the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.gv_main = Utils.findRequiredViewAsType(source, R.id.gv_main, "field 'gv_main'", GridView.class);
    target.lv_location = Utils.findRequiredViewAsType(source, R.id.lv_location, "field 'lv_location'", ListView.class);
    // The chart is looked up like any other view and must be a BarChart or the lookup fails.
    target.bar_location = Utils.findRequiredViewAsType(source, R.id.bar_location, "field 'bar_location'", BarChart.class);
  }

  @Override
  public void unbind() {
    StatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call throw.
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.gv_main = null;
    target.lv_location = null;
    target.bar_location = null;
  }
}

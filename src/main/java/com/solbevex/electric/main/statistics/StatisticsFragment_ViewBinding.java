/*
 * Connects StatisticsFragment's view fields to the views in its inflated layout and clears them
 * again. The constructor looks up each id in source, checks its type, and stores it in the
 * matching field. unbind nulls all of those fields and can run only once.
 */
package com.solbevex.electric.main.statistics;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.RadarChart;

public class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private StatisticsFragment target;

  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, naming the
    // field in the message.
    target.radar = Utils.findRequiredViewAsType(source, R.id.radar, "field 'radar'", RadarChart.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", BarChart.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.lv_alarm = Utils.findRequiredViewAsType(source, R.id.lv_alarm, "field 'lv_alarm'", ListView.class);
    target.tv_huizong = Utils.findRequiredViewAsType(source, R.id.tv_huizong, "field 'tv_huizong'", TextView.class);
    target.tv_unit_title1 = Utils.findRequiredViewAsType(source, R.id.tv_unit_title1, "field 'tv_unit_title1'", TextView.class);
    target.tv_unit_title2 = Utils.findRequiredViewAsType(source, R.id.tv_unit_title2, "field 'tv_unit_title2'", TextView.class);
    target.tv_unit_title = Utils.findRequiredViewAsType(source, R.id.tv_unit_title, "field 'tv_unit_title'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.scroll_electric = Utils.findRequiredViewAsType(source, R.id.scroll_electric, "field 'scroll_electric'", ScrollView.class);
    target.lv_electric = Utils.findRequiredViewAsType(source, R.id.lv_electric, "field 'lv_electric'", ListView.class);
    target.lv_smoke = Utils.findRequiredViewAsType(source, R.id.lv_smoke, "field 'lv_smoke'", ListView.class);
    target.ll_smoke = Utils.findRequiredViewAsType(source, R.id.ll_smoke, "field 'll_smoke'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tvlist holds one view, and ivlist holds left then right in that order, which the fragment
    // relies on when it reads by index.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'tvlist'", TextView.class));
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second unbind fails here instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binder no longer holds the
    // fragment.
    this.target = null;

    target.radar = null;
    target.gv = null;
    target.bar = null;
    target.ll_bg = null;
    target.tv_date = null;
    target.lv_alarm = null;
    target.tv_huizong = null;
    target.tv_unit_title1 = null;
    target.tv_unit_title2 = null;
    target.tv_unit_title = null;
    target.scroll = null;
    target.scroll_electric = null;
    target.lv_electric = null;
    target.lv_smoke = null;
    target.ll_smoke = null;
    target.title = null;
    target.tvlist = null;
    target.ivlist = null;
  }
}

/*
 * Looks up the views of an InspectRecordActivity layout by id and assigns them to the activity's
 * fields, then clears those fields again on unbind. The one-argument constructor uses the window's
 * decor view as the root and passes it on to the two-argument constructor, which does all the
 * lookups. Each lookup throws if the id is absent or the view has another type, so the layout must
 * already be set. Grouped views are stored as lists whose index order follows the order of the ids
 * given here.
 */
package com.solbevex.electric.main.patrol.inspect_record.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.github.mikephil.charting.charts.PieChart;

public class InspectRecordActivity_ViewBinding implements Unbinder {
  private InspectRecordActivity target;

  public InspectRecordActivity_ViewBinding(InspectRecordActivity target) {
    // The decor view only contains the layout once content has been set, so this constructor must
    // run after that.
    this(target, target.getWindow().getDecorView());
  }

  public InspectRecordActivity_ViewBinding(InspectRecordActivity target, View source) {
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rl_date = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    target.lv_statistics = Utils.findRequiredViewAsType(source, R.id.lv_statistics, "field 'lv_statistics'", ListView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'pieChart'", PieChart.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'll_back'", ImageView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // Index 0 is the day button, 1 week, 2 mouth and 3 year, and the activity reads the buttons by
    // these positions.
    target.rbns = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rbn_day, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_week, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_mouth, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_year, "field 'rbns'", RadioButton.class));
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
    // The order is ok, notok, no, so index 2 is the tv_no view.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_notok, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvlist'", TextView.class));
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    InspectRecordActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding holds no reference to
    // the activity afterwards.
    this.target = null;

    target.rg = null;
    target.tv_date = null;
    target.rl_date = null;
    target.lv_statistics = null;
    target.pieChart = null;
    target.ll_back = null;
    target.tv_desc = null;
    target.rbns = null;
    target.ivlist = null;
    target.tvlist = null;
    target.titles = null;
  }
}

/*
 * Finds the title, value and electric ListViews, the two form containers, the title TextView and
 * three five-element TextView lists in the fragment's view, and assigns them to the fragment's
 * fields. unbind nulls each field and clears the target, so an instance unbinds only once.
 */
package com.solbevex.electric.main.statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class DevOnLineStatisticsFragment_ViewBinding implements Unbinder {
  private DevOnLineStatisticsFragment target;

  public DevOnLineStatisticsFragment_ViewBinding(DevOnLineStatisticsFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type; the quoted field name
    // appears in that error message.
    target.lv_title = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lv_title'", ListView.class);
    target.lv_value = Utils.findRequiredViewAsType(source, R.id.lv_value, "field 'lv_value'", ListView.class);
    target.ll_from_xw = Utils.findRequiredViewAsType(source, R.id.ll_from_xw, "field 'll_from_xw'", LinearLayout.class);
    target.ll_from_electric = Utils.findRequiredViewAsType(source, R.id.ll_from_electric, "field 'll_from_electric'", LinearLayout.class);
    target.lv_electric = Utils.findRequiredViewAsType(source, R.id.lv_electric, "field 'lv_electric'", ListView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    // This order fixes the index used in showData: 0 bj100, 1 nb03, 2 dq300, 3 nb02, 4 ye. lxlist
    // and precentlist follow the same order, so one index hides a whole column.
    target.zxlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_bj100_zx, "field 'zxlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_nb03_zx, "field 'zxlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_dq300_zx, "field 'zxlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_nb02_zx, "field 'zxlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ye_zx, "field 'zxlist'", TextView.class));
    target.lxlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_bj100_lx, "field 'lxlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_nb03_lx, "field 'lxlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_dq300_lx, "field 'lxlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_nb02_lx, "field 'lxlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ye_lx, "field 'lxlist'", TextView.class));
    target.precentlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_bj100_precent, "field 'precentlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_nb03_precent, "field 'precentlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_dq300_precent, "field 'precentlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_nb02_precent, "field 'precentlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ye_precent, "field 'precentlist'", TextView.class));
  }

  @Override
  public void unbind() {
    DevOnLineStatisticsFragment target = this.target;
    // A second unbind finds target null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_title = null;
    target.lv_value = null;
    target.ll_from_xw = null;
    target.ll_from_electric = null;
    target.lv_electric = null;
    target.tv_title1 = null;
    // The three lists are dropped as whole lists, not element by element.
    target.zxlist = null;
    target.lxlist = null;
    target.precentlist = null;
  }
}

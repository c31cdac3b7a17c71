/*
 * Connects a NetWorkingStatisticsFragment to the views under a given root view and later releases
 * them. The constructor finds each required view by id and type and stores it in the matching
 * fragment field. unbind nulls those same fields and drops the target, so a binding can be cleared
 * only once.
 */
package com.solbevex.electric.main.statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class NetWorkingStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the binding as already cleared.
   */
  private NetWorkingStatisticsFragment target;

  public NetWorkingStatisticsFragment_ViewBinding(NetWorkingStatisticsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that failure message.
    target.lv_title = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lv_title'", ListView.class);
    target.lv_value = Utils.findRequiredViewAsType(source, R.id.lv_value, "field 'lv_value'", ListView.class);
    target.ll_form = Utils.findRequiredViewAsType(source, R.id.ll_form, "field 'll_form'", LinearLayout.class);
    target.ll_form_electric = Utils.findRequiredViewAsType(source, R.id.ll_form_electric, "field 'll_form_electric'", LinearLayout.class);
    target.lv_electric = Utils.findRequiredViewAsType(source, R.id.lv_electric, "field 'lv_electric'", ListView.class);
    // tvlist gets the eight TextViews tv0 to tv7 in that order, so list index n is the view with
    // id tvn.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    NetWorkingStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.lv_title = null;
    target.lv_value = null;
    target.ll_form = null;
    target.ll_form_electric = null;
    target.lv_electric = null;
    target.tvlist = null;
  }
}

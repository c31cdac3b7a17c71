/*
 * Finds each view that NodeListActivity's fields need under a root view, writes the views into
 * those fields, and clears the fields again on unbind. The one-argument constructor uses the
 * activity window's decor view as the root, so it only works once the activity's content view is
 * in place. Each lookup goes through Utils.findRequiredViewAsType, so a missing id or a view of
 * the wrong class throws at bind time instead of leaving a field null. A binding can be unbound
 * only once.
 */
package com.solbevex.electric.main.node.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class NodeListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private NodeListActivity target;

  @UiThread
  public NodeListActivity_ViewBinding(NodeListActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NodeListActivity_ViewBinding(NodeListActivity target, View source) {
    this.target = target;

    target.fresh_node = Utils.findRequiredViewAsType(source, R.id.fresh_node, "field 'fresh_node'", SwipeRefreshLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
    target.lv_node = Utils.findRequiredViewAsType(source, R.id.lv_node, "field 'lv_node'", ListView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_add_notificatiom = Utils.findRequiredViewAsType(source, R.id.tv_add_notificatiom, "field 'tv_add_notificatiom'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    // The field tv_startDate is filled from the layout id tv_statedate. The names differ, so
    // renaming one side means changing this id or this field as well.
    target.tv_startDate = Utils.findRequiredViewAsType(source, R.id.tv_statedate, "field 'tv_startDate'", TextView.class);
    target.tv_enddate = Utils.findRequiredViewAsType(source, R.id.tv_enddate, "field 'tv_enddate'", TextView.class);
    target.tv_alarm_date = Utils.findRequiredViewAsType(source, R.id.tv_alarm_date, "field 'tv_alarm_date'", TextView.class);
    target.rl_title_bg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rl_title_bg'", RelativeLayout.class);
    target.ll_dev_num = Utils.findRequiredViewAsType(source, R.id.ll_dev_num, "field 'll_dev_num'", LinearLayout.class);
    target.tv_dev_num = Utils.findRequiredViewAsType(source, R.id.tv_dev_num, "field 'tv_dev_num'", TextView.class);
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    // tvlist keeps this fixed order, so index 0 is tv_unit_name, 1 is tv_address_value, 2 is
    // tv_contact_value and 3 is tv_tel_value. Any indexing into the list follows this order.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_address_value, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_contact_value, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tel_value, "field 'tvlist'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before any view field is touched, so a
    // repeated call fails the null check and throws instead of clearing twice.
    NodeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer holds references to its views after
    // unbind.
    target.fresh_node = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tv_action = null;
    target.lv_node = null;
    target.ll_top = null;
    target.tv_add_notificatiom = null;
    target.ll_bg = null;
    target.ll_date = null;
    target.tv_startDate = null;
    target.tv_enddate = null;
    target.tv_alarm_date = null;
    target.rl_title_bg = null;
    target.ll_dev_num = null;
    target.tv_dev_num = null;
    target.iv_qr = null;
    target.search = null;
    target.tvlist = null;
  }
}

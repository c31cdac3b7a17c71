/*
 * Binds AlarmInfoFragment's annotated view fields to the inflated layout and clears them again.
 * The constructor looks each id up in source and assigns the typed view to the fragment. unbind
 * nulls every field it set and drops the target, so it can succeed only once.
 */
package com.solbevex.electric.main.alarm.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.solbevex.electric.view.RefreshListView;

public class AlarmInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binder fills; null once unbind has run.
   */
  private AlarmInfoFragment target;

  @UiThread
  public AlarmInfoFragment_ViewBinding(AlarmInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, naming the field in the message.
    target.rlv_alarm = Utils.findRequiredViewAsType(source, R.id.rlv_alarm, "field 'rlv_alarm'", RefreshListView.class);
    target.fresh_alarm = Utils.findRequiredViewAsType(source, R.id.fresh_alarm, "field 'fresh_alarm'", SwipeRefreshLayout.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.btn_no_data = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btn_no_data'", Button.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // The list keeps annotation order, so rbns.get(0) is rbn1 and rbns.get(9) is rbn10;
    // AlarmInfoFragment relies on index 0 being the "全部" button.
    target.rbns = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rbn1, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn2, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn3, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn4, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn5, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn6, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn7, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn8, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn9, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn10, "field 'rbns'", RadioButton.class));
    // Divider views are looked up as plain View, without a type check.
    target.views = Utils.listOf(
        Utils.findRequiredView(source, R.id.v1, "field 'views'"),
        Utils.findRequiredView(source, R.id.v2, "field 'views'"),
        Utils.findRequiredView(source, R.id.v3, "field 'views'"),
        Utils.findRequiredView(source, R.id.v4, "field 'views'"),
        Utils.findRequiredView(source, R.id.v5, "field 'views'"),
        Utils.findRequiredView(source, R.id.v6, "field 'views'"),
        Utils.findRequiredView(source, R.id.v7, "field 'views'"),
        Utils.findRequiredView(source, R.id.v8, "field 'views'"),
        Utils.findRequiredView(source, R.id.v9, "field 'views'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmInfoFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to these views once unbound.
    target.rlv_alarm = null;
    target.fresh_alarm = null;
    target.rl_no_data = null;
    target.btn_no_data = null;
    target.rg = null;
    target.rbns = null;
    target.views = null;
  }
}

/*
 * Binds ElectricAlarmInfoFragment's annotated view fields to its layout and clears them on unbind.
 * The constructor fills each field from source by id. unbind nulls them all and drops the target,
 * so a second call throws.
 */
package com.solbevex.electric.main.alarm.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class ElectricAlarmInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind.
   */
  private ElectricAlarmInfoFragment target;

  @UiThread
  public ElectricAlarmInfoFragment_ViewBinding(ElectricAlarmInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.ll_unit_header = Utils.findRequiredViewAsType(source, R.id.ll_unit_header, "field 'll_unit_header'", LinearLayout.class);
    // ivlist keeps annotation order: index 0 is iv_left and index 1 is iv_right, matching handler
    // messages 0 and 1 sent by the fragment.
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
    // rbnlist follows rbn_1 to rbn_4 in order; the fragment checks index 0 at start.
    target.rbnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rbn_1, "field 'rbnlist'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_2, "field 'rbnlist'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_3, "field 'rbnlist'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_4, "field 'rbnlist'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricAlarmInfoFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment holding no views after unbinding.
    target.lv = null;
    target.fresh = null;
    target.tv_date = null;
    target.rg = null;
    target.tv_back = null;
    target.ll_header = null;
    target.ll_unit_header = null;
    target.ivlist = null;
    target.rbnlist = null;
  }
}

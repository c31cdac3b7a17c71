/*
 * Binds MonitorControlFragment's update button, refresh layout and two label and seek-bar pairs to
 * its fields, and nulls them in unbind.
 */
package com.solbevex.electric.main.home.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class MonitorControlFragment_ViewBinding implements Unbinder {
  private MonitorControlFragment target;

  public MonitorControlFragment_ViewBinding(MonitorControlFragment target, View source) {
    this.target = target;

    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    // The label list holds the sensitivity label at index 0 and the interval label at index 1; the
    // fragment addresses them by these indices.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_sensubility, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'tvlist'", TextView.class));
    // The seek bars follow the same order, sensitivity at 0 and interval at 1, so each bar's index
    // matches its label's.
    target.sblist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sb_sensubility, "field 'sblist'", SeekBar.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_space, "field 'sblist'", SeekBar.class));
  }

  @Override
  public void unbind() {
    MonitorControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_update = null;
    target.fresh = null;
    target.tvlist = null;
    target.sblist = null;
  }
}

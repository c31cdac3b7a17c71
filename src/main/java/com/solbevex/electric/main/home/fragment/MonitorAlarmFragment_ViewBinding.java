/*
 * Binds a MonitorAlarmFragment's refresh container and list to its fields by id, failing on a
 * missing or mistyped view, and clears them again in unbind.
 */
package com.solbevex.electric.main.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.solbevex.electric.R;

public class MonitorAlarmFragment_ViewBinding implements Unbinder {
  private MonitorAlarmFragment target;

  public MonitorAlarmFragment_ViewBinding(MonitorAlarmFragment target, View source) {
    this.target = target;

    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MonitorAlarmFragment target = this.target;
    // Clearing the stored target first makes any later unbind call throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fresh = null;
    target.rv = null;
  }
}

/*
 * Points the activity's toolbar, title, refresh view and list fields at the views with matching
 * ids. The views are looked up in the window's decor view unless a root view is passed in. unbind
 * sets those fields to null and drops the target.
 */
package com.solbevex.electric.main.census.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.solbevex.electric.R;

public class NodeAlarmListActivity_ViewBinding implements Unbinder {
  private NodeAlarmListActivity target;

  public NodeAlarmListActivity_ViewBinding(NodeAlarmListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NodeAlarmListActivity_ViewBinding(NodeAlarmListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NodeAlarmListActivity target = this.target;
    // A second unbind finds the target already null and throws, so the bindings are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.fresh = null;
    target.rv = null;
  }
}

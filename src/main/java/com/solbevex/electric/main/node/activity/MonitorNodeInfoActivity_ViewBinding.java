/*
 * Looks up the views that MonitorNodeInfoActivity uses by id and assigns them to its fields, then
 * clears them on unbind. The binding holds the activity as its target until unbind, which may run
 * only once.
 */
package com.solbevex.electric.main.node.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class MonitorNodeInfoActivity_ViewBinding implements Unbinder {
  private MonitorNodeInfoActivity target;

  @UiThread
  public MonitorNodeInfoActivity_ViewBinding(MonitorNodeInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorNodeInfoActivity_ViewBinding(MonitorNodeInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another class, naming
    // the field in the message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // The order sets the indices the activity uses: element 0 (tv_title) shows the monitor name
    // and element 1 (tv_action) is hidden.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    MonitorNodeInfoActivity target = this.target;
    // The target is cleared first, so a repeated unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.fresh = null;
    target.lv = null;
    target.titles = null;
  }
}

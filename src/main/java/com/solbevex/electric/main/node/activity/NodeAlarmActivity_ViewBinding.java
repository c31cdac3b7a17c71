/*
 * Looks up the back button and title of NodeAlarmActivity by id and assigns them to its fields,
 * then clears them on a single unbind call.
 */
package com.solbevex.electric.main.node.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class NodeAlarmActivity_ViewBinding implements Unbinder {
  private NodeAlarmActivity target;

  @UiThread
  public NodeAlarmActivity_ViewBinding(NodeAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NodeAlarmActivity_ViewBinding(NodeAlarmActivity target, View source) {
    this.target = target;

    // The ll_back field is bound to the iv_back id, so the layout needs a view with that id of
    // class ImageView.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'll_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    NodeAlarmActivity target = this.target;
    // The target is cleared first, so a second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tv_title = null;
  }
}

/*
 * Binds NodePicActivity's five view fields from a root view and nulls them on unbind. The
 * one-argument constructor searches the window's decor view. Every lookup is required and
 * type-checked, so a missing or mismatched view throws when the binding is created.
 */
package com.solbevex.electric.main.node.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.solbevex.electric.view.FctImageView;

public class NodePicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes unbinding one-shot.
   */
  private NodePicActivity target;

  @UiThread
  public NodePicActivity_ViewBinding(NodePicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NodePicActivity_ViewBinding(NodePicActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The lookup casts to the app's FctImageView, so the layout element with id iv_node_pic must
    // be that class or a subclass.
    target.iv_node_pic = Utils.findRequiredViewAsType(source, R.id.iv_node_pic, "field 'iv_node_pic'", FctImageView.class);
    target.fresh_pic = Utils.findRequiredViewAsType(source, R.id.fresh_pic, "field 'fresh_pic'", SwipeRefreshLayout.class);
    target.rl_no_pic = Utils.findRequiredViewAsType(source, R.id.rl_no_pic, "field 'rl_no_pic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the views are released, so a second unbind throws "Bindings
    // already cleared."
    NodePicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.iv_node_pic = null;
    target.fresh_pic = null;
    target.rl_no_pic = null;
  }
}

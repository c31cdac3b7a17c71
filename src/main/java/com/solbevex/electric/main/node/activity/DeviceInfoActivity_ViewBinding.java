/*
 * Looks up each view of DeviceInfoActivity by id and assigns it to the activity's fields, then
 * clears those fields again on unbind. The binding holds the activity as its target until unbind
 * runs, and it can be unbound only once.
 */
package com.solbevex.electric.main.node.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.solbevex.electric.view.HorizontalListView;
import com.solbevex.electric.view.MyListView;

public class DeviceInfoActivity_ViewBinding implements Unbinder {
  private DeviceInfoActivity target;

  @UiThread
  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this constructor runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted field name appears in that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_node = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'tv_node'", TextView.class);
    target.lv_monitor = Utils.findRequiredViewAsType(source, R.id.lv_monitor, "field 'lv_monitor'", MyListView.class);
    target.lv_node = Utils.findRequiredViewAsType(source, R.id.lv_node, "field 'lv_node'", HorizontalListView.class);
    target.lv_channel = Utils.findRequiredViewAsType(source, R.id.lv_channel, "field 'lv_channel'", MyListView.class);
    // The list order fixes the indices the activity relies on: tv_title is element 0 and tv_action
    // element 1.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    DeviceInfoActivity target = this.target;
    // The target is cleared before the fields are, so a second unbind call finds null here and
    // throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so none of them may be used
    // after unbind.
    target.iv_back = null;
    target.tv_node = null;
    target.lv_monitor = null;
    target.lv_node = null;
    target.lv_channel = null;
    target.titles = null;
  }
}

/*
 * Connects EquipListActivity's annotated fields to the views with the matching ids and clears them
 * again. The one-argument constructor uses the activity window's decor view as the root, and the
 * two-argument one performs each lookup, failing when a required view is missing or has another
 * type.
 */
package com.solbevex.electric.main.patrol.nfc_connection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.solbevex.electric.view.RefreshListView;

public class EquipListActivity_ViewBinding implements Unbinder {
  private EquipListActivity target;

  @UiThread
  public EquipListActivity_ViewBinding(EquipListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipListActivity_ViewBinding(EquipListActivity target, View source) {
    this.target = target;

    target.search_equip = Utils.findRequiredViewAsType(source, R.id.search_equip, "field 'search_equip'", SearchView.class);
    target.fresh_equip = Utils.findRequiredViewAsType(source, R.id.fresh_equip, "field 'fresh_equip'", SwipeRefreshLayout.class);
    target.rlv_equip = Utils.findRequiredViewAsType(source, R.id.rlv_equip, "field 'rlv_equip'", RefreshListView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'll_back'", ImageView.class);
    // The order here fixes the indexes the activity uses: titles.get(0) is tv_title and
    // titles.get(1) is tv_action.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'titles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_equip = null;
    target.fresh_equip = null;
    target.rlv_equip = null;
    target.ll_back = null;
    target.titles = null;
  }
}

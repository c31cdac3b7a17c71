/*
 * Binds the fragment's annotated views and releases them. The constructor looks up each id in the
 * inflated root and writes the view straight into the fragment's package-visible field; unbind
 * sets those fields back to null.
 */
package com.solbevex.electric.main.geographic.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class TodayAlarmFragment_ViewBinding implements Unbinder {
  private TodayAlarmFragment target;

  public TodayAlarmFragment_ViewBinding(TodayAlarmFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout and the field types must match.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // Both arrows go into one list in this order, so index 0 is the left image and index 1 the
    // right.
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
  }

  @Override
  public void unbind() {
    TodayAlarmFragment target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_num = null;
    target.gv = null;
    target.ll_title = null;
    target.lv = null;
    target.ivlist = null;
  }
}

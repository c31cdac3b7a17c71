/*
 * Butter Knife binding for BJ100AlarmUnitActivity. It looks up the search box, list, title, back
 * icon and three summary text views under a root view and writes them into the activity's fields.
 * The three text views go into tvlist in tv_1, tv_2, tv_3 order, which is the order the activity's
 * index-based writes rely on. unbind nulls every bound field and can run only once.
 */
package com.solbevex.electric.main.statistics.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.solbevex.electric.view.RightIconClickEditText;

public class BJ100AlarmUnitActivity_ViewBinding implements Unbinder {
  private BJ100AlarmUnitActivity target;

  public BJ100AlarmUnitActivity_ViewBinding(BJ100AlarmUnitActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BJ100AlarmUnitActivity_ViewBinding(BJ100AlarmUnitActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type, so a layout change fails
    // at bind time.
    target.edt_query = Utils.findRequiredViewAsType(source, R.id.edt_query, "field 'edt_query'", RightIconClickEditText.class);
    target.lv_bj100_alarm = Utils.findRequiredViewAsType(source, R.id.lv_bj100_alarm, "field 'lv_bj100_alarm'", ListView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // List order matches the id order given here, so index 0 is tv_1.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    BJ100AlarmUnitActivity target = this.target;
    // target is cleared right after this check, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_query = null;
    target.lv_bj100_alarm = null;
    target.tv_title = null;
    target.iv_back = null;
    target.tvlist = null;
  }
}

/*
 * Connects NbAlarmUnitDetailActivity's package-visible view fields to the views of its layout and
 * clears them again. The constructor looks up each id in the source view and assigns it, building
 * the grouped fields as lists in id order. unbind nulls the same fields and can run only once.
 */
package com.solbevex.electric.main.statistics.item;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class NbAlarmUnitDetailActivity_ViewBinding implements Unbinder {
  private NbAlarmUnitDetailActivity target;

  public NbAlarmUnitDetailActivity_ViewBinding(NbAlarmUnitDetailActivity target) {
    // Uses the window's decor view as the root, so it must be called after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public NbAlarmUnitDetailActivity_ViewBinding(NbAlarmUnitDetailActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view is not the
    // given type; the quoted field name appears in that error.
    target.tab_nb = Utils.findRequiredViewAsType(source, R.id.tab_nb, "field 'tab_nb'", TabLayout.class);
    target.vp_nb = Utils.findRequiredViewAsType(source, R.id.vp_nb, "field 'vp_nb'", ViewPager.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    target.tv_tiele = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_tiele'", TextView.class);
    target.rl_date = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rl_date'", LinearLayout.class);
    target.btn_query = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'btn_query'", Button.class);
    // The id order fixes the list indexes; the activity treats index 3 as the current-value cell.
    target.xiangwens = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_xiangwen_1, "field 'xiangwens'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_xiangwen_2, "field 'xiangwens'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_xiangwen_3, "field 'xiangwens'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_xiangwen_4, "field 'xiangwens'", TextView.class));
    target.lanwens = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_lanwen_1, "field 'lanwens'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_lanwen_2, "field 'lanwens'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_lanwen_3, "field 'lanwens'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_lanwen_4, "field 'lanwens'", TextView.class));
    target.dianlius = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_dianliu_1, "field 'dianlius'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_dianliu_2, "field 'dianlius'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_dianliu_3, "field 'dianlius'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_dianliu_4, "field 'dianlius'", TextView.class));
    // The start date view must come first and the end date view second, matching dates.get(0) and
    // dates.get(1) in the activity.
    target.dates = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'dates'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'dates'", TextView.class));
  }

  @Override
  public void unbind() {
    NbAlarmUnitDetailActivity target = this.target;
    // A second call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the activity first, then clears each bound field so no view is
    // reached through the activity afterwards.
    this.target = null;

    target.tab_nb = null;
    target.vp_nb = null;
    target.iv_back = null;
    target.iv_qr = null;
    target.tv_tiele = null;
    target.rl_date = null;
    target.btn_query = null;
    target.xiangwens = null;
    target.lanwens = null;
    target.dianlius = null;
    target.dates = null;
  }
}

/*
 * Butter Knife binding for GeographicFragment. The constructor looks up each view by id under the
 * given root and assigns it straight into the fragment's fields, and unbind sets those fields back
 * to null. Each lookup goes through findRequiredViewAsType, so a missing id or a view of another
 * type fails at bind time with an error that names the field. The binding keeps a reference to the
 * fragment until unbind runs, and unbind can succeed only once.
 */
package com.solbevex.electric.main.geographic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solbevex.electric.R;
import com.solbevex.electric.view.ContentViewPager;
import com.solbevex.electric.view.RightIconClickEditText;

public class GeographicFragment_ViewBinding implements Unbinder {
  private GeographicFragment target;

  public GeographicFragment_ViewBinding(GeographicFragment target, View source) {
    this.target = target;

    target.fresh_main = Utils.findRequiredViewAsType(source, R.id.fresh_main, "field 'fresh_main'", SwipeRefreshLayout.class);
    target.map_main = Utils.findRequiredViewAsType(source, R.id.map_main, "field 'map_main'", MapView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.edt_query = Utils.findRequiredViewAsType(source, R.id.edt_query, "field 'edt_query'", RightIconClickEditText.class);
    target.lv_query = Utils.findRequiredViewAsType(source, R.id.lv_query, "field 'lv_query'", ListView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_alarm = Utils.findRequiredViewAsType(source, R.id.tv_alarm, "field 'tv_alarm'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ContentViewPager.class);
    // The two radio buttons go into one list field in this order, so index 0 is the normal button
    // and index 1 is the statellite one.
    target.rbnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.normal, "field 'rbnlist'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.statellite, "field 'rbnlist'", RadioButton.class));
  }

  @Override
  public void unbind() {
    GeographicFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that the binding drops its reference to the fragment before the fields are
    // nulled.
    this.target = null;

    target.fresh_main = null;
    target.map_main = null;
    target.rl_search = null;
    target.edt_query = null;
    target.lv_query = null;
    target.rl_bg = null;
    target.ll_bg = null;
    target.iv_bg = null;
    target.tv_alarm = null;
    target.vp = null;
    target.rbnlist = null;
  }
}

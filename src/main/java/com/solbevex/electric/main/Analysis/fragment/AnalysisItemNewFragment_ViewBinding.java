/*
 * Attaches views from the inflated layout to AnalysisItemNewFragment's package-visible fields and
 * detaches them again. The constructor looks up each view by id and type and throws if one is
 * missing, storing iv_left then iv_right as ivlist entries 0 and 1. unbind clears the fields once;
 * a second call throws IllegalStateException.
 */
package com.solbevex.electric.main.Analysis.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.solbevex.electric.R;

public class AnalysisItemNewFragment_ViewBinding implements Unbinder {
  private AnalysisItemNewFragment target;

  public AnalysisItemNewFragment_ViewBinding(AnalysisItemNewFragment target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
  }

  @Override
  public void unbind() {
    AnalysisItemNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.tv_date = null;
    target.rv = null;
    target.fresh = null;
    target.ivlist = null;
  }
}

/*
 * Binds CensusFragment's view fields from its inflated layout and clears them again on unbind.
 * Each lookup is required, so a missing id or a wrong view type fails at bind time rather than
 * later in the fragment. The two radio buttons are collected in layout order, so rbns index 0 is
 * the button the fragment treats as week and index 1 the one it treats as month.
 */
package com.solbevex.electric.main.census.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.solbevex.electric.R;

public class CensusFragment_ViewBinding implements Unbinder {
  private CensusFragment target;

  public CensusFragment_ViewBinding(CensusFragment target, View source) {
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rbns = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rbn1, "field 'rbns'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbn2, "field 'rbns'", RadioButton.class));
  }

  @Override
  public void unbind() {
    CensusFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.fresh = null;
    target.rv = null;
    target.toolbar = null;
    target.rbns = null;
  }
}

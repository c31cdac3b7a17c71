/*
 * Looks up the fragment's tab strip and pager in the given root view when constructed, and writes
 * them into the fragment's fields; unbind clears both fields.
 */
package com.solbevex.electric.main.statistics;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.solbevex.electric.view.NoSlipViewPager;

/**
 * The view passed in is the fragment's root. tab and vp are bound, and both are required.
 */
public class StatisticsModeFragment_ViewBinding implements Unbinder {
    private StatisticsModeFragment target;

    public StatisticsModeFragment_ViewBinding(StatisticsModeFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout without tab or vp fails here instead of later.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoSlipViewPager.class);
    }

    @Override
    public void unbind() {
        StatisticsModeFragment target = this.target;
        // Unbinding works once; target is nulled below, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.vp = null;
    }
}

/*
 * Binds the fragment's vp to the ViewPager with id vp inside the given view and clears it on
 * unbind; a second unbind throws because target is already null.
 */
package com.solbevex.electric.main.Analysis;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class AnalysisFragment_ViewBinding implements Unbinder {
    private AnalysisFragment target;

    public AnalysisFragment_ViewBinding(AnalysisFragment analysisFragment, View view) {
        this.target = analysisFragment;
        // The lookup throws if the view is missing or of another type.
        analysisFragment.vp = Utils.findRequiredViewAsType(view, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AnalysisFragment analysisFragment = this.target;
        if (analysisFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        analysisFragment.vp = null;
    }
}

/*
 * Binds the views of AnalysisItemFragment. The constructor finds each view in source by id, checks
 * its type and writes it into the fragment's package-private fields, and unbind clears them again.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, and the quoted field
 * text goes into its message. The order inside each listOf call fixes the indices the fragment
 * relies on.
 */
package com.solbevex.electric.main.Analysis.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.github.mikephil.charting.charts.LineChart;

public class AnalysisItemFragment_ViewBinding implements Unbinder {
    private AnalysisItemFragment target;

    public AnalysisItemFragment_ViewBinding(AnalysisItemFragment target, View source) {
        this.target = target;

        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineChart.class);
        target.ll_xw = Utils.findRequiredViewAsType(source, R.id.ll_xw, "field 'll_xw'", LinearLayout.class);
        target.ll_electric = Utils.findRequiredViewAsType(source, R.id.ll_electric, "field 'll_electric'", LinearLayout.class);
        target.ll_smoke = Utils.findRequiredViewAsType(source, R.id.ll_smoke, "field 'll_smoke'", LinearLayout.class);
        // Index 0 is iv_left and index 1 is iv_right; the fragment sends message 0 for the first
        // and 1 for the second.
        target.ivlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
        // showData sends ld counts to index 0, wd to index 1 and dl to index 2, so reordering
        // these ids swaps which chart shows which count.
        target.lines = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.line_ld, "field 'lines'", LineChart.class),
                Utils.findRequiredViewAsType(source, R.id.line_wd, "field 'lines'", LineChart.class),
                Utils.findRequiredViewAsType(source, R.id.line_dl, "field 'lines'", LineChart.class));
        // Index 0 receives alarm counts and index 1 receives fault counts.
        target.lines_smoke = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.line_alarm, "field 'lines_smoke'", LineChart.class),
                Utils.findRequiredViewAsType(source, R.id.line_fault, "field 'lines_smoke'", LineChart.class));
    }

    @Override
    public void unbind() {
        AnalysisItemFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's view fields are null, so its methods must not
        // touch them until it is bound again.
        target.tv_date = null;
        target.line = null;
        target.ll_xw = null;
        target.ll_electric = null;
        target.ll_smoke = null;
        target.ivlist = null;
        target.lines = null;
        target.lines_smoke = null;
    }
}

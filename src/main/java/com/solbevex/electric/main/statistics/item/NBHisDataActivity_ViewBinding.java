/*
 * Connects the chart, the no-data text, the title, the back icon and the reset button of
 * NBHisDataActivity's layout to its fields by view id, and clears them again. The constructor
 * looks up each id in a root view and casts it to the field's type. `unbind` nulls every field and
 * can run only once.
 */
package com.solbevex.electric.main.statistics.item;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.github.mikephil.charting.charts.LineChart;

public class NBHisDataActivity_ViewBinding implements Unbinder {
    private NBHisDataActivity target;

    public NBHisDataActivity_ViewBinding(NBHisDataActivity target) {
        // Uses the window's decor view as the root in which the ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    public NBHisDataActivity_ViewBinding(NBHisDataActivity target, View source) {
        this.target = target;

        // Fails with an error naming the field if `line_chart` is missing or is not a LineChart.
        target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", LineChart.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.btn_reset_his_data = Utils.findRequiredViewAsType(source, R.id.btn_reset_his_data, "field 'btn_reset_his_data'", Button.class);
    }

    @Override
    public void unbind() {
        NBHisDataActivity target = this.target;
        // A second call throws, because `target` has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line_chart = null;
        target.tv_no_data = null;
        target.tv_title = null;
        target.iv_back = null;
        target.btn_reset_his_data = null;
    }
}

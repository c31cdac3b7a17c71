// Stand-in for MPAndroidChart 3.x (not served here): a bar chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawValueAboveBar(boolean enabled) { }

    public void setDrawBarShadow(boolean enabled) { }

    public void setFitBars(boolean enabled) { }
}

// Stand-in for MPAndroidChart 3.x (not served here): a pie chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These setters do nothing here; MPAndroidChart applies them when drawing.
     */
    public void setUsePercentValues(boolean enabled) { }

    public void setDrawSliceText(boolean enabled) { }

    public void setDrawCenterText(boolean enabled) { }

    public void setHoleRadius(float percent) { }

    public void setRotationAngle(float angle) { }

    public void setRotationEnabled(boolean enabled) { }
}

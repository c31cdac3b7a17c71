// Stand-in for MPAndroidChart 3.x (not served here): a radar (web) chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;

public class RadarChart extends Chart<RadarData> {
    private final YAxis yAxis = new YAxis();

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    /**
     * Empty here; MPAndroidChart uses these web and rotation settings when drawing.
     */
    public void setRotationEnabled(boolean enabled) { }

    public void setWebLineWidth(float width) { }

    public void setWebLineWidthInner(float width) { }

    public void setWebColor(int color) { }

    public void setWebColorInner(int color) { }

    public void setWebAlpha(int alpha) { }
}

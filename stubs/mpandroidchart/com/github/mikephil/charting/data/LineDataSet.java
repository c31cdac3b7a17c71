// Stand-in for MPAndroidChart 3.x (not served here): the points of one line.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Each styling setter is empty here, unlike MPAndroidChart, which stores it for drawing.
 */
public class LineDataSet extends DataSet<Entry> {
    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setCircleColor(int color) { }

    public void setCircleRadius(float radius) { }

    public void setDrawCircles(boolean enabled) { }

    public void setDrawCircleHole(boolean enabled) { }

    public void setCubicIntensity(float intensity) { }

    public void setHighLightColor(int color) { }

    public void setLineWidth(float width) { }

    public void setDrawFilled(boolean enabled) { }

    public void setFillAlpha(int alpha) { }

    public void setFillColor(int color) { }

    public void setFillDrawable(Drawable drawable) { }
}

// Stand-in for MPAndroidChart 3.x (not served here): the values of one radar web.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

/**
 * Its setters store nothing here; MPAndroidChart keeps each setting for drawing.
 */
public class RadarDataSet extends DataSet<RadarEntry> implements IRadarDataSet {
    public RadarDataSet(List<RadarEntry> values, String label) {
        super(values, label);
    }

    public void setLineWidth(float width) { }

    public void setDrawFilled(boolean enabled) { }

    public void setFillAlpha(int alpha) { }

    public void setFillColor(int color) { }

    public void setDrawHighlightCircleEnabled(boolean enabled) { }

    public void setDrawHighlightIndicators(boolean enabled) { }
}

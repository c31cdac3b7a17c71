// Stand-in for MPAndroidChart 3.x (not served here): base of the axes, keeping the label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter valueFormatter;

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /**
     * Empty here, unlike MPAndroidChart, where these change axis drawing, labels and minimum.
     */
    public void setDrawGridLines(boolean enabled) { }

    public void setDrawAxisLine(boolean enabled) { }

    public void setDrawLabels(boolean enabled) { }

    public void setGranularity(float granularity) { }

    public void setLabelCount(int count) { }

    public void setLabelCount(int count, boolean force) { }

    public void setAxisMinimum(float min) { }

    public void setAxisMinValue(float min) { }
}

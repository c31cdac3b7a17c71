// Stand-in for MPAndroidChart 3.x (not served here): a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT }

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    public void setPosition(YAxisLabelPosition position) { }

    public void setStartAtZero(boolean startAtZero) { }

    public void setDrawTopYLabelEntry(boolean enabled) { }

    public void setDrawZeroLine(boolean enabled) { }
}

// Stand-in for MPAndroidChart 3.x (not served here): the bar series of a bar chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class BarData extends ChartData<BarDataSet> {
    public BarData() {
        super(new ArrayList<>());
    }

    public void setBarWidth(float width) { }
}

// Stand-in for MPAndroidChart 3.x (not served here): the slices of a pie.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { INSIDE_SLICE }

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setColors(List<Integer> colors) { }

    public void setSliceSpace(float space) { }

    public void setSelectionShift(float shift) { }

    public void setYValuePosition(ValuePosition position) { }
}

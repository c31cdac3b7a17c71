package com.solbevex.electric.base.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * X axis labels of the line charts: the value is the index of the point in labels; an index
 * outside the list gets no label.
 */
public class CustomXValueFormatter implements IAxisValueFormatter {
    private List<String> labels;

    public CustomXValueFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) value;
        return i >= 0 && i < labels.size() ? labels.get(i) : "";
    }
}

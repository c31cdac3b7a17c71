// Stand-in for MPAndroidChart 3.x (not served here): a plain View that keeps its data, listener and marker; it draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/** Drawing, gesture and animation settings are accepted and not kept. */
public abstract class Chart<T extends ChartData<?>> extends View {
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private T data;
    private IMarker marker;
    private OnChartValueSelectedListener listener;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Selects entry number x of data set dataSetIndex as a tap would (the app's entries have x equal
     * to their index; pie slices are numbered so): the marker shows it and the listener hears of it,
     * or of nothing selected when there is no such entry.
     */
    public void highlightValue(float x, int dataSetIndex) {
        IDataSet set = data == null ? null : data.getDataSetByIndex(dataSetIndex);
        int i = (int) x;
        if (set == null || i < 0 || i >= set.getEntryCount()) {
            if (listener != null) {
                listener.onNothingSelected();
            }
            return;
        }
        Entry e = set.getEntryForIndex(i);
        Highlight h = new Highlight(x, dataSetIndex);
        if (marker != null) {
            marker.refreshContent(e, h);
        }
        if (listener != null) {
            listener.onValueSelected(e, h);
        }
    }

    public void highlightValues(Highlight[] highs) { }

    public void animateY(int durationMillis, Easing.EasingOption easing) { }

    public void animateXY(int xMillis, int yMillis, Easing.EasingOption x, Easing.EasingOption y) { }

    public void setNoDataText(String text) { }

    public void setTouchEnabled(boolean enabled) { }

    public void setExtraOffsets(float left, float top, float right, float bottom) { }

    public void setExtraTopOffset(float offset) { }

    public void setExtraBottomOffset(float offset) { }

    public void setMaxVisibleValueCount(int count) { }
}

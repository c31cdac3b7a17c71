package com.solbevex.electric.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.solbevex.electric.R;

import java.util.Map;

/**
 * Chart marker showing the time and value of the touched point.
 */
public class MyMarkerView extends MarkerView {
    private TextView tv_content;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tv_content = findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // ChartUtil attaches each point's map: "val" and "time" or "date".
        Map<?, ?> map = (Map<?, ?>) e.getData();
        Object time = map.containsKey("time") ? map.get("time") : map.get("date");
        tv_content.setText((time == null ? "" : time + "\n") + map.get("val"));
        super.refreshContent(e, highlight);
    }
}

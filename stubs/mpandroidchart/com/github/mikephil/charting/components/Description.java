// Stand-in for MPAndroidChart 3.x (not served here): the chart's description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public void setText(String text) { }
}

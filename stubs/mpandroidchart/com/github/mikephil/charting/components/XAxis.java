// Stand-in for MPAndroidChart 3.x (not served here): the x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) { }

    public void setAvoidFirstLastClipping(boolean enabled) { }
}

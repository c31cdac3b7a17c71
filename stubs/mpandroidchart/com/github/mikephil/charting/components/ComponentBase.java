// Stand-in for MPAndroidChart 3.x (not served here): base of the chart parts; their looks are accepted and not kept.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    public void setEnabled(boolean enabled) { }

    public void setTextSize(float size) { }

    public void setTextColor(int color) { }

    public void setXOffset(float offset) { }

    public void setYOffset(float offset) { }
}

// Stand-in for MPAndroidChart 3.x (not served here): the legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendHorizontalAlignment { LEFT, CENTER }

    public enum LegendVerticalAlignment { TOP, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendDirection { LEFT_TO_RIGHT }

    public enum LegendForm { SQUARE }

    /**
     * Empty here; MPAndroidChart keeps these layout settings to place and draw the legend.
     */
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) { }

    public void setOrientation(LegendOrientation orientation) { }

    public void setDirection(LegendDirection direction) { }

    public void setForm(LegendForm form) { }

    public void setDrawInside(boolean enabled) { }

    public void setFormSize(float size) { }

    public void setWordWrapEnabled(boolean enabled) { }

    public void setXEntrySpace(float space) { }

    public void setYEntrySpace(float space) { }
}

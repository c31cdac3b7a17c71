// Stand-in for MPAndroidChart 3.x (not served here): the drawing area handed to value formatters; nothing is drawn here, so it holds nothing.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}

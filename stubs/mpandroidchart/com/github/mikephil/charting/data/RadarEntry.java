// Stand-in for MPAndroidChart 3.x (not served here): one radar value.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0, value, null);
    }
}

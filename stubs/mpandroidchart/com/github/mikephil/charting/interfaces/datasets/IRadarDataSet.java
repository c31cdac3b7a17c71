// Stand-in for MPAndroidChart 3.x (not served here): a radar data set.
package com.github.mikephil.charting.interfaces.datasets;

public interface IRadarDataSet extends IDataSet {
}

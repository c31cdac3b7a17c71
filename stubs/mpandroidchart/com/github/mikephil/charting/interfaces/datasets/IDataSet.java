// Stand-in for MPAndroidChart 3.x (not served here): a set of entries with a value formatter.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface IDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    void setValueFormatter(IValueFormatter formatter);
}

// Stand-in for MPAndroidChart's ILineDataSet: the entries and line style a LineChart draws.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet {
    Entry getEntryForIndex(int index);

    int getEntryCount();

    int getColor();

    int getFillColor();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    LineDataSet.Mode getMode();
}

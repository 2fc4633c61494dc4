// Stand-in for MPAndroidChart 3.0.x (not served): what every data set offers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    void setDrawValues(boolean enabled);

    void setHighlightEnabled(boolean enabled);

    void setValueTextColor(int color);

    void setValueTextColors(java.util.List<Integer> colors);

    void setValueTextSize(float size);

    void setValueFormatter(com.github.mikephil.charting.formatter.IValueFormatter formatter);
}

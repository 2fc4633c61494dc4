// Stand-in for MPAndroidChart 3.0.x (not served): a large value shortened with k, m, b or t, e.g. 1500 as 1.5k.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class LargeValueFormatter implements IValueFormatter, IAxisValueFormatter {
    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};
    private final DecimalFormat format = new DecimalFormat("###.#");
    private String text = "";

    public LargeValueFormatter() {
    }

    public LargeValueFormatter(String appendix) {
        text = appendix;
    }

    public void setAppendix(String appendix) {
        text = appendix;
    }

    /**
     * Divides by 1000 per suffix step and keeps one decimal, e.g. 1234567 gives 1.2m; the library
     * instead trims its output to five characters.
     */
    private String shorten(double value) {
        int index = 0;
        while (Math.abs(value) >= 1000 && index < SUFFIX.length - 1) {
            value /= 1000;
            index++;
        }
        return format.format(value) + SUFFIX[index] + text;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return shorten(value);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return shorten(value);
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }
}

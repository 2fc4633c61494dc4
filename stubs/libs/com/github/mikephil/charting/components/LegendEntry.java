// Stand-in for MPAndroidChart 3.0.x (not served): one legend item: its label, form and colour.
package com.github.mikephil.charting.components;

public class LegendEntry {
    public String label;
    public Legend.LegendForm form = Legend.LegendForm.DEFAULT;
    public float formSize = Float.NaN;
    public int formColor;

    public LegendEntry() {
    }
}

// Stand-in for MPAndroidChart 3.0.x (not served): a y axis, left or right.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency axisDependency;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceBottom = 10f;
    private float spaceTop = 10f;

    public YAxisLabelPosition getLabelPosition() {
        return position;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    /**
     * These percentages are only stored here and nothing reads them, whereas MPAndroidChart pads
     * the y axis range by them (10 % each by default) when it computes the axis minimum and
     * maximum.
     */
    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }
}

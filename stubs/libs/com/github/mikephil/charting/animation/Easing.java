// Stand-in for MPAndroidChart 3.0.x (not served): the easing names a chart animation takes; the plain chart views don't animate.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad, EaseInCubic, EaseOutCubic, EaseInOutCubic
    }
}

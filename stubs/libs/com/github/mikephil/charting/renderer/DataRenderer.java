// Stand-in for MPAndroidChart 3.0.x (not served): the base of the data renderers.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer extends Renderer {
    public DataRenderer(ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
    }
}

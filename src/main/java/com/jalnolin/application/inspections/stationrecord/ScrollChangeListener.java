package com.jalnolin.application.inspections.stationrecord;

import android.view.View;

/**
 * Told by ScrollViewListener which way the record page is being scrolled.
 */
public interface ScrollChangeListener {
    void upScrolling(View v);

    void downScrolling(View v);
}

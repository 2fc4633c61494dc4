package com.jalnolin.application.chart.editdata;

import dagger.Module;

/**
 * The edit screen's module; the values it edits come with the intent.
 */
@Module
public class EditChartModule {
}

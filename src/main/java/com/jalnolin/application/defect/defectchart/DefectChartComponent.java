/*
 * Subcomponent with no modules of its own; it hands out DefectChartPresenter instances.
 */
package com.jalnolin.application.defect.defectchart;

import dagger.Subcomponent;

@Subcomponent
public interface DefectChartComponent {

    DefectChartPresenter presenter();
}

/*
 * Subcomponent for the defect manager screen: it injects the activity and creates the query
 * subcomponent, which takes its own module instance, and the chart subcomponent, which takes none.
 */
package com.jalnolin.application.defect;

import com.jalnolin.application.defect.defectchart.DefectChartComponent;
import com.jalnolin.application.defect.defectquery.DefectQueryComponent;
import com.jalnolin.application.defect.defectquery.DefectQueryModule;

import dagger.Subcomponent;

@Subcomponent(modules = {DefectManagerModule.class})
public interface DefectManagerComponent {

    void inject(DefectManagerActivity activity);

    DefectQueryComponent defectQueryComponent(DefectQueryModule defectQueryModule);

    DefectChartComponent defectChartComponent();
}

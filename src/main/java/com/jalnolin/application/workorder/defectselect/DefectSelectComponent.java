/*
 * Subcomponent that provides the defect-select presenter with its bean.
 */
package com.jalnolin.application.workorder.defectselect;

import dagger.Subcomponent;

@Subcomponent(modules = DefectSelectModule.class)
public interface DefectSelectComponent {

    DefectSelectPresenter presenter();
}

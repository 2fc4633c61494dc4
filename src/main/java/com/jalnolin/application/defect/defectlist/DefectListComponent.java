/*
 * Child injection scope for the defect list that exposes its presenter.
 */
package com.jalnolin.application.defect.defectlist;

import dagger.Subcomponent;

@Subcomponent(modules = {DefectListModule.class})
public interface DefectListComponent {

    DefectListPresenter presenter();
}

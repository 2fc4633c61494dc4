/*
 * Child injection scope for defect details that hands out the presenter and fills a
 * DefectDetailsFragment's fields.
 */
package com.jalnolin.application.defect.defectdetails;

import dagger.Subcomponent;

@Subcomponent(modules = {DefectDetailsModule.class})
public interface DefectDetailsComponent {

    DefectDetailsPresenter Presenter();

    void inject(DefectDetailsFragment fragment);
}

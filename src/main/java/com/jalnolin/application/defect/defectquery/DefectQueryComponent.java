/*
 * Subcomponent built with DefectQueryModule; it hands out the query presenter and fills the query
 * fragment's injected fields.
 */
package com.jalnolin.application.defect.defectquery;

import dagger.Subcomponent;

@Subcomponent(modules = {DefectQueryModule.class})
public interface DefectQueryComponent {

    DefectQueryPresenter Presenter();

    void inject(DefectQueryFragment fragment);
}

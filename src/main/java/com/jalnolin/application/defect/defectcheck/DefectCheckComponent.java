/*
 * Exposes the presenter built from DefectCheckModule's defect and bean.
 */
package com.jalnolin.application.defect.defectcheck;

import dagger.Subcomponent;

@Subcomponent(modules = {DefectCheckModule.class})
public interface DefectCheckComponent {

    DefectCheckPresenter presenter();
}

/*
 * Subcomponent for defect entry: it supplies DefectAddPresenter and injects both the fragment and
 * the activity.
 */
package com.jalnolin.application.defect.add;

import dagger.Subcomponent;

@Subcomponent(modules = {DefectAddModule.class})
public interface DefectAddComponent {

    DefectAddPresenter DefectAddPresenter();

    void inject(DefectAddFragment defectAddFragment);

    void inject(DefectAddActivity activity);
}

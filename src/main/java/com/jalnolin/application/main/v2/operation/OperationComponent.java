/*
 * Unscoped Dagger subcomponent that supplies the operation presenter and injects members into a
 * toolbar and a local inspection list view.
 */
package com.jalnolin.application.main.v2.operation;

import com.jalnolin.common.widget.CommToolbar;

import dagger.Subcomponent;

@Subcomponent
public interface OperationComponent {

    OperationPresenter presenter();

    void inject(CommToolbar toolbar);

    void inject(LocalInspectionListView localInspectionListView);
}

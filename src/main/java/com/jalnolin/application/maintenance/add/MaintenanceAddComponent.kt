/*
 * Activity-scoped Dagger subcomponent that injects PhotoGridView instances and supplies the
 * MaintenanceAddPresenter.
 */
package com.jalnolin.application.maintenance.add

import com.jalnolin.common.dagger.scopes.PerActivity
import com.jalnolin.common.widget.PhotoGridView
import dagger.Subcomponent

@PerActivity
@Subcomponent
interface MaintenanceAddComponent {
    fun inject(addPhotos: PhotoGridView);
    fun presenter(): MaintenanceAddPresenter;
}

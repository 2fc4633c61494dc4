/*
 * Declares an activity-scoped Dagger subcomponent that supplies the processing presenter and
 * injects fields into a photo grid view.
 */
package com.jalnolin.application.workorder.process

import com.jalnolin.common.dagger.scopes.PerActivity
import com.jalnolin.common.widget.PhotoGridView

import dagger.Subcomponent

object WorkOrderProcessInject {
    @PerActivity
    @Subcomponent
    interface WorkOrderProcessComponent {
        fun injectWorkOrederProcessPreseneter(): WorkOrderProcessPresenter
        fun injectPhotoGrid(photoGridView: PhotoGridView)
    }
}

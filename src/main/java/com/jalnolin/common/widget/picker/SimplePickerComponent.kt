/*
 * Dagger subcomponent, scoped per activity, that SimplePickerActivity gets from the user component
 * and that the picker fragments call to obtain their injected presenters.
 */
package com.jalnolin.common.widget.picker

import com.jalnolin.common.dagger.scopes.PerActivity
import com.jalnolin.common.widget.picker.multiple.SimpleMultiplePresenter
import com.jalnolin.common.widget.picker.single.SimpleSinglePresenter
import dagger.Subcomponent

@PerActivity
@Subcomponent
interface SimplePickerComponent {
    fun singlePresenter(): SimpleSinglePresenter
    fun multiplePresenter() : SimpleMultiplePresenter
}

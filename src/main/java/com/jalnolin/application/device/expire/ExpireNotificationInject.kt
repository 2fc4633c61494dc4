/*
 * Declares the Dagger subcomponent that provides the expiry presenter and the load/content/error
 * view contract it drives with untyped data.
 */
package com.jalnolin.application.device.expire

import com.jalnolin.common.dagger.scopes.PerFragment
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import dagger.Subcomponent

object ExpireNotificationInject {
    @PerFragment
    @Subcomponent
    interface ExpireNotificationComponent {
        fun presenter():ExpireNotificationPresenter
    }

    interface ExpireNotificationView : MvpLceView<Any> {

    }
}

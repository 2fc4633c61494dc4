/*
 * Declares the Dagger subcomponent, scoped per activity, from which the fragment obtains its
 * statistics presenter.
 */
package com.jalnolin.application.main.v2.monitorcontrol.statistic

import com.jalnolin.common.dagger.scopes.PerActivity

import dagger.Subcomponent

interface CompanyStatisticNativeInject {

    @PerActivity
    @Subcomponent
    interface CompanyStatisticNativeComponent{
        fun presenter(): CompanyStatisticNativePresenter
    }

}

/*
 * A Dagger subcomponent scoped per activity that injects PlanResultActivity and provides its
 * presenter.
 */
package com.jalnolin.application.inspections.planresult

import com.jalnolin.common.dagger.scopes.PerActivity

import dagger.Subcomponent

@PerActivity
@Subcomponent
interface PlanResultComponent{


    fun inject(planResultActivity: PlanResultActivity)

    fun presenter():PlanResultPresenterKt
}

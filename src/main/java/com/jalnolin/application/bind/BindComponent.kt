/*
 * A Dagger subcomponent, scoped per activity, that injects BindMcuParamFragment.
 */
package com.jalnolin.application.bind

import com.jalnolin.common.dagger.scopes.PerActivity
import dagger.Subcomponent

@PerActivity
@Subcomponent
interface BindComponent {

    fun inject(bindMcuParamFragment: BindMcuParamFragment)

}

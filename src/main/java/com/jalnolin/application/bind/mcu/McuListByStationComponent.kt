/*
 * Dagger subcomponent, scoped per activity, that injects McuListByStationFragment.
 */
package com.jalnolin.application.bind.mcu

import com.jalnolin.common.dagger.scopes.PerActivity

import dagger.Subcomponent

@PerActivity
@Subcomponent
interface McuListByStationComponent {

    fun inject(mcuListByStationFragment: McuListByStationFragment)


}

package com.jalnolin.application.mcu.v2.business;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

/**
 * Child of McuInfoComponent that hands the tab its presenter.
 */
@PerFragment
@Subcomponent
public interface McuBusinessComponent {
    McuBusinessPresenter presenter();
}

package com.jalnolin.application.mcu.v2.realdata;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

/**
 * Child of McuInfoComponent that hands the tab its presenter.
 */
@PerFragment
@Subcomponent
public interface McuRealDataComponent {
    McuRealDataPresenter presenter();
}

/*
 * Dagger subcomponent handing out EventStatPresenter objects through getChartPresenter().
 */
package com.jalnolin.application.workorder.eventmanager;

import dagger.Subcomponent;

@Subcomponent(modules = EventStatModule.class)
public interface EventStatComponent {

    EventStatPresenter getChartPresenter();
}

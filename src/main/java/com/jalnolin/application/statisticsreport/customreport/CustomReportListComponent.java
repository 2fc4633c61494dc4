/*
 * An empty fragment-scoped Dagger subcomponent with no modules or provision methods.
 */
package com.jalnolin.application.statisticsreport.customreport;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent()
public interface CustomReportListComponent {
}

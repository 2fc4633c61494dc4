/*
 * Dagger subcomponent, scoped per fragment, that exposes the month report presenter to its
 * fragment.
 */
package com.jalnolin.application.statisticsreport.monthreport;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent
public interface MonthReportComponent {
    MonthReportPresenter presenter();
}

/*
 * Dagger module with no provider methods, so it adds no bindings.
 */
package com.jalnolin.application.statisticsreport;

import dagger.Module;

@Module
public class MonthReportManagerModule {
}

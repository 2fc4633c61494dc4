/*
 * Empty Dagger module that the details subcomponent lists but that provides nothing.
 */
package com.jalnolin.application.statisticsreport.monthreportdetails;

import dagger.Module;

@Module
public class MonthReportDetailsModule {
}

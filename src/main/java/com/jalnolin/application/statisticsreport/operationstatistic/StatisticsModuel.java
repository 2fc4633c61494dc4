/*
 * Empty Dagger module passed in when the statistics subcomponent is built.
 */
package com.jalnolin.application.statisticsreport.operationstatistic;

import dagger.Module;

@Module
public class StatisticsModuel {
}

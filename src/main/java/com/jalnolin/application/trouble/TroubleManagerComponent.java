/*
 * Dagger subcomponent installed with TroubleManagerModule that creates the history and statistic
 * page subcomponents as its children. Each child is built from its own module instance and also
 * sees everything bound in this graph and its parents.
 */
package com.jalnolin.application.trouble;

import com.jalnolin.application.trouble.historysearch.TroubleHistoryComponent;
import com.jalnolin.application.trouble.historysearch.TroubleHistoryModule;
import com.jalnolin.application.trouble.statistic.TroubleStatisticComponent;
import com.jalnolin.application.trouble.statistic.TroubleStatisticModule;

import dagger.Subcomponent;

@Subcomponent(modules = {TroubleManagerModule.class})
public interface TroubleManagerComponent {

    TroubleHistoryComponent troubleHistoryComponent(TroubleHistoryModule troubleHistoryModule);

    TroubleStatisticComponent troubleStatisticComponent(TroubleStatisticModule troubleStatisticModule);
}

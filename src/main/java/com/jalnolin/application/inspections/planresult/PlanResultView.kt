/*
 * Defines an LCE view that shows nested lists of inspection statistics and can also report the
 * stations it should inspect.
 */
package com.jalnolin.application.inspections.planresult

import com.jalnolin.common.model.InspectionStationExVo
import com.jalnolin.common.model.InspectionStatisticList
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

interface PlanResultViewKt : MvpLceView<List<List<InspectionStatisticList>>> {
    fun getShouldInspectStation(): ArrayList<InspectionStationExVo>
}

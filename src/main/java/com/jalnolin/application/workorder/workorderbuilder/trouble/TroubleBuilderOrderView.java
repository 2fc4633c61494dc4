/*
 * View contract of the repair builder, typed to TroubleBuilderContainer, with no methods of its
 * own.
 */
package com.jalnolin.application.workorder.workorderbuilder.trouble;

import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderView;

public interface TroubleBuilderOrderView extends WorkOrderBuilderView<TroubleBuilderContainer> {
}

package com.jalnolin.application.workorder.workorderbuilder.event;

import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderView;

public interface EventBuilderOrderView extends WorkOrderBuilderView<EventBuilderContainer> {
}

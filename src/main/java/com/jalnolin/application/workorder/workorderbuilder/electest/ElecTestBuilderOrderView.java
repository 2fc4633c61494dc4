package com.jalnolin.application.workorder.workorderbuilder.electest;

import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderView;

public interface ElecTestBuilderOrderView extends WorkOrderBuilderView<ElecTestBuilderContainer> {
}
